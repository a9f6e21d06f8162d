package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import util.IpValidator

/** MAC key login: with the public IP known, the MAC key is verified. */
internal class ActivateMacLoginCallback(
    private val request: PSLoginRequest,
    private val builder: ConnectionBuilder,
    private val macKey: String,
    private val appName: String,
) : (String) -> Unit {
    override fun invoke(ip: String) {
        if (!IpValidator.isInvalid(ip)) {
            request.mackeyLogin(builder, ip, macKey, appName)
        } else {
            request.hErrorListener?.let { ErrorNotifier.notifyError(null, 0, it) }
        }
    }
}
