package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

/** DNS login: an Xtream login against the chosen DNS; it ends like one. */
internal class DnsLoginAction(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : (String, String, String) -> Unit {
    override fun invoke(dnsName: String, username: String, password: String) {
        builder.url = dnsName
        request.getPsAuthData().authenticate(builder, CloudSyncResultListener(builder, request))
    }
}
