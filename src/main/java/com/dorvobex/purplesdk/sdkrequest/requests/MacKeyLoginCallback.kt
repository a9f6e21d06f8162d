package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdknums.PSLoginType
import login.ConnectionBuilder

/**
 * Verify result of a MAC key or activation code: status 1 goes on to the device's playlists,
 * anything else is reported as that error code.
 */
internal class MacKeyLoginCallback(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : (Int) -> Unit {
    override fun invoke(status: Int) {
        when {
            status != 1 -> request.hErrorListener?.let { ErrorNotifier.notifyError(null, status, it) }
            builder.loginType == PSLoginType.MAC_KEY -> request.fetchMacKeyPlaylist(builder)
            else -> request.fetchActivateDeviceList(builder)
        }
    }
}
