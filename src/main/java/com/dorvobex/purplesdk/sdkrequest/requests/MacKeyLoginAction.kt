package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

/** Device activation: looks up the public IP first; the code is verified with it. */
internal class MacKeyLoginAction(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : (String, String) -> Unit {
    override fun invoke(code: String, macKey: String) {
        request.getPsApiRepository().fetchGetUrl(
            PsLoginDeviceSdkCallback(request, builder, code, builder.appName ?: ""),
            "https://checkip.justwatch.com/"
        )
    }
}
