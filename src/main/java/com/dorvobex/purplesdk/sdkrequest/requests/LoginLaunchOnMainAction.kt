package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import login.ConnectionBuilder

class LoginLaunchOnMainAction(private val request: PSLoginRequest,private  val listener: ConnectionBuilder){
    suspend operator fun invoke()  {
        // Reports the login on the main thread with this request and listener.
        launchOnMain { request.addCloudSuccess(listener) }
    }
}
