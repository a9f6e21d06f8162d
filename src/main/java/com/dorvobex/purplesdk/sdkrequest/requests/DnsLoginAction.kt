package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder

/**
 * DNS login: an Xtream login against each of [servers] in turn (the chosen DNS, else the config's
 * servers), keeping the first that accepts the line; it ends like one.
 */
internal class DnsLoginAction(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : (List<String>, String, String) -> Unit {
    override fun invoke(servers: List<String>, username: String, password: String) {
        builder.url = servers.first()
        request.getPsAuthData().authenticate(builder) {
            if (it != -1 && servers.size > 1) invoke(servers.drop(1), username, password)
            else CloudSyncResultListener(builder, request)(it)
        }
    }
}
