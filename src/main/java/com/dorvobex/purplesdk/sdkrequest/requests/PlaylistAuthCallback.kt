/*
 * Ends an M3U login from the status of its playlist check. Any status other than -1 goes straight
 * to CloudSyncResultListener. A status of -1 first stores a ConnectionInfoModel built from the
 * builder, the URL and the playlist name, and then passes -1 on.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import kotlinx.coroutines.launch
import login.ConnectionBuilder

/** M3U login: a playlist that answered becomes the current connection, then the login ends as the others do. */
internal class PlaylistAuthCallback(
    private val request: PSLoginRequest,
    private val builder: ConnectionBuilder,
    private val url: String,
    private val playlistName: String,
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status != -1) return CloudSyncResultListener(builder, request)(status)
        val authData = request.getPsAuthData()
        authData.scope.launch {
            // With builder.updatePlaylist set, the model carries builder.uid, otherwise uid 0; the
            // EPG URL and playlist id are taken from the builder as they stand.
            authData.saveCurrent(
                ConnectionInfoModel(
                    uid = if (builder.updatePlaylist) builder.uid else 0,
                    type = PSConnectionType.PLAYLIST,
                    playlistName = playlistName,
                    domainUrl = url,
                    epgUrl = builder.epgUrl,
                    playlistId = builder.playlistId,
                    playlistType = PSPlaylistType.M3U,
                    loginType = PSLoginType.M3U,
                )
            )
            // This runs inside the coroutine after saveCurrent has returned, so the listener hears
            // -1 only once the connection has been handed over for storage.
            CloudSyncResultListener(builder, request)(-1)
        }
    }
}
