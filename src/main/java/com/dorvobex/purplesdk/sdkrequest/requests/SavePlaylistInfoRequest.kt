package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class SavePlaylistInfoRequest(
    private val request: PSLoginRequest,
    private val playlistInfo: ConnectionBuilder
) {
    suspend operator fun invoke() {
        val connectionInfo = request.psData.connectionInfo

        // With a known playlistId, the existing row matching uid is updated; without one, the
        // current connection info is saved as is.
        if (playlistInfo.playlistId != null) {
            connectionInfo.playlistId = playlistInfo.playlistId
            request.psDatabase.connectionInfoDao().updateConnectionInTransaction(connectionInfo, playlistInfo.uid, true)
        } else {
            request.psDatabase.connectionInfoDao().saveInfo(connectionInfo)
        }

        launchOnMain {
            // Runs on the main thread; request types with no listener get their loginType cleared
            // instead.
            when (request) {
                is PsPlaylistListener -> request.cloudSyncListener?.onPlaylistChangeReceiver(playlistInfo)
                is PsPlayerListener -> request.cloudSyncListener?.onPlaylistChangeReceiver(playlistInfo)
                is PsSportsFragmentHost -> request.cloudSyncListener?.onPlaylistChangeReceiver(playlistInfo)
                else -> playlistInfo.loginType = null
            }
        }
    }
}
