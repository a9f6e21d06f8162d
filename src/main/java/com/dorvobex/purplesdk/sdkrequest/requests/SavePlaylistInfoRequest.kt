/*
 * Writes the current session's connectionInfo to the database, then hands the ConnectionBuilder to
 * addCloudSuccess on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class SavePlaylistInfoRequest(
    private val request: PSLoginRequest,
    private val playlistInfo: ConnectionBuilder
) {
    suspend operator fun invoke() {
        val connectionInfo = request.getPsData().connectionInfo

        // A known playlistId is copied onto connectionInfo and the row is updated by the builder's
        // uid; otherwise saveInfo stores connectionInfo as it is.
        if (playlistInfo.playlistId != null) {
            connectionInfo.playlistId = playlistInfo.playlistId
            request.getPsDatabase().connectionInfoDao().updateConnectionInTransaction(connectionInfo, playlistInfo.uid, true)
        } else {
            request.getPsDatabase().connectionInfoDao().saveInfo(connectionInfo)
        }

        launchOnMain {
            // Runs on the main thread: the saved login is reported, then its loginType is cleared.
            request.addCloudSuccess(playlistInfo)
            playlistInfo.loginType = null
        }
    }
}
