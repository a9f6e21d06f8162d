/*
 * Receives an IP string and, if IpValidator accepts it, starts device-activation login with the
 * stored username and password; otherwise it reports an error through ErrorNotifier.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import util.IpValidator

class ActivateDeviceLoginCallback(private val request: PSLoginRequest, private  val listener: ConnectionBuilder,
                                  private val username: String,
                                  private val pwd: String) :(String)->Unit {
    override fun invoke(ip: String) {
        if (!IpValidator.isInvalid(ip)){
            // The listener's pin is used when it is set, else a fixed default.
            request.activateDeviceLogin(listener,ip,username,pwd,listener.pin?:"1234")
        }else{
            request.hErrorListener?.let{errorListener->
                ErrorNotifier.notifyError(null, 0, errorListener)
            }
        }
    }
}
