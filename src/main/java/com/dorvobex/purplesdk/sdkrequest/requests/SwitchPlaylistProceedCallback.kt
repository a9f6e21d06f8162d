/*
 * Receives the result of the repository login that proceedSwitchPlaylist starts for a playlist
 * switch. A plain response launches switchPlaylistResponse in the auth data source's scope. It
 * passes the response, the connection, onEvent set to false, the builder's uid and url, the
 * builder and a SwitchPlaylistCompleteListener for the request. A token event stores the token on
 * the builder, and errors are sorted by type before they reach the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.network.DnsInfoModel
import errors.SdkAuthError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import callbacks.SdkCallback
import java.io.InputStream
import kotlinx.coroutines.launch
import login.ConnectionBuilder

class SwitchPlaylistProceedCallback(
    private val request: PSSwitchPlaylistRequest,
    private val builder: ConnectionBuilder,
    private val connection: ConnectionInfoModel
) : SdkCallback {
    override fun onSdkResponse(o: Any?) {
        val authData = request.psAuthData
        // url and uid are captured before the coroutine starts, while the builder is also passed
        // whole, so token changes made to it stay visible inside.
        val url = builder.url
        val uid = builder.uid
        val onCompleteListener = SwitchPlaylistCompleteListener(request)
        authData.scope.launch {
            switchPlaylistResponse(
                o,
                authData,
                connection,
                onEvent = false,
                uid,
                url,
                builder,
                onCompleteListener
            )
        }
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {}

    override fun onSdkError(t: Throwable) {
        // Only SdkAuthError maps to code 4; every other throwable is reported with code 1, and
        // nothing is reported without an error listener.
        if (t is SdkAuthError) {
            request.hErrorListener?.let { ErrorNotifier.notifyError(t, 4, it) }
        } else {
            request.hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }
        }
    }

    override fun onSdkToken(token: String) {
        // The builder is the same object handed to switchPlaylistResponse, so a token that arrives
        // here is carried into that later step.
        builder.token = token
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
