package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

internal class IpCheckLoginCallback(
    private val request: PSLoginRequest,
    private val listener: ConnectionBuilder,
) : (String, String) -> Unit {

    /**
     * macKey and appName travel only inside the response callback, not in the GET request.
     */
    override fun invoke(macKey: String, appName: String) {
            request.psApiRepository.fetchGetUrl(IpCheckResponseCallback(request,listener,macKey,appName) , "https://checkip.justwatch.com/")
    }
}
