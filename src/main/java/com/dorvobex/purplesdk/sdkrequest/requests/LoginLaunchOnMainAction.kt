package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import login.ConnectionBuilder

class LoginLaunchOnMainAction(private val request: PSLoginRequest,private  val listener: ConnectionBuilder){
    suspend operator fun invoke()  {
        // Delegates to launchOnMain with a LoginCloudSuccessAdder bound to this request and
        // listener.
        launchOnMain(LoginCloudSuccessAdder(request,listener))
    }
}
