package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import login.ConnectionBuilder
import org.json.JSONObject

/**
 * The user cloud stored the playlist just logged in to: the current connection keeps the cloud's
 * playlist id and user id, then the login is reported.
 */
internal class CloudPlaylistSyncAction(
    private val payload: Any?,
    private val request: PSLoginRequest,
    private val builder: ConnectionBuilder,
) {
    suspend operator fun invoke() {
        val data = try {
            JSONObject(payload as String).optJSONObject("data")
        } catch (e: Exception) {
            null
        }
        val connection = request.getPsData().connectionInfo
        if (data != null) {
            connection.playlistId = data.optInt("id").toString()
            connection.userId = data.optString("user_id")
            connection.isLocal = false
            request.getPsAuthData().saveCurrent(connection)
        }
        launchOnMain { request.addCloudSuccess(builder) }
    }
}
