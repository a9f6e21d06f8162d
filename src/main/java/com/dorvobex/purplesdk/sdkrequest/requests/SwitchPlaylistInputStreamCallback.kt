/*
 * Handles the input-stream reply received while switching playlists. It launches
 * applyPlaylistSwitch in the auth data source's scope, passing a flag for a missing builder URL,
 * the connection's uid, the builder and a SwitchPlaylistSuccessLambda that points back at the
 * request. Errors reach the request's error listener with code 1, and all other SDK events are
 * ignored.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import callbacks.SdkCallback
import app.network.DnsInfoModel
import java.io.InputStream
import kotlinx.coroutines.launch
import login.ConnectionBuilder

class SwitchPlaylistInputStreamCallback(
    private val request: PSSwitchPlaylistRequest,
    private val builder: ConnectionBuilder,
    private val connection: ConnectionInfoModel
) : SdkCallback {
    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        val authData = request.psAuthData
        // The URL check and the uid are read on the calling thread before the launch, but the
        // builder itself is passed on and read later inside the coroutine.
        val isUrlMissing = builder.url == null
        val uid = connection.uid
        val onCompletion = SwitchPlaylistSuccessLambda(request)
        // The stream argument is not handed to applyPlaylistSwitch, so the rest of the work
        // depends only on the request, builder and connection.
        authData.scope.launch {
            applyPlaylistSwitch(
                authData,
                isUrlMissing,
                uid,
                builder,
                onCompletion
            )
        }
    }

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let { ErrorNotifier.notifyError(t, 1, it) }
    }

    override fun onSdkResponse(o: Any?) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkResponseWithDns(o: Any?, dnsInfoModel: DnsInfoModel) {}
}
