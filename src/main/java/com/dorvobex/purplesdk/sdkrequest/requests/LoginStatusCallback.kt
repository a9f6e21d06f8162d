/*
 * Works like LoginCodeCallback but reports success with 4: status 1 succeeds, and any other value
 * is passed on as the error code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

class LoginStatusCallback(private val request: PSLoginRequest, private  val listener: ConnectionBuilder)  :(Int)->Unit  {
    override fun invoke(status: Int) {
        when(status){
            1 ->request.successListenerCall(4, listener)
            else ->request.hErrorListener?.let {
                ErrorNotifier.notifyError(null, status, it)
            }
        }

    }

}
