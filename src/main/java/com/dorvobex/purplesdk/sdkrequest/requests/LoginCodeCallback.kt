/*
 * Maps a login status to its outcome: 1 calls successListenerCall with 1, and any other status
 * goes unchanged to the error listener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

class LoginCodeCallback(private val request: PSLoginRequest, private  val listener: ConnectionBuilder) :(Int)->Unit {

    override fun invoke(status: Int) {
        when(status){
            1 -> request.successListenerCall(1, listener)
            else ->request.hErrorListener?.let {
                ErrorNotifier.notifyError(null, status, it)
            }
        }

    }
}
