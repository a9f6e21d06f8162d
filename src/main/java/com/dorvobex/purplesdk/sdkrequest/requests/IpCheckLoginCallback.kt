package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

internal class IpCheckLoginCallback(
    private val request: PSLoginRequest,
    private val listener: ConnectionBuilder,
) : (String, String) -> Unit {

    /**
     * macKey and the app name travel only inside the response callback, not in the GET request.
     */
    override fun invoke(macId: String, macKey: String) {
            request.getPsApiRepository().fetchGetUrl(PsLoginIpSdkCallback(request,listener,macKey,listener.appName ?: "") , "https://checkip.justwatch.com/")
    }
}
