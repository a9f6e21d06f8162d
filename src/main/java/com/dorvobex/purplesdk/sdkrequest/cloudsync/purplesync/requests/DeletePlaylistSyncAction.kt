/*
 * Chooses how to delete a playlist: with cloud sync on and a server id present it deletes on the
 * server, otherwise it deletes the local copy by local id, and it returns null when that id is
 * missing too.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import model.PlaylistItem

internal class DeletePlaylistSyncAction(
    private val request: PUPlaylistRequest,
    private val playlistItem: PlaylistItem
) :
    Function2<String, Long, Unit?> {
    /**
     * The Long argument becomes the cloud action's local id. Example: sync on, playlistId null,
     * localId 5 gives deletePlaylistFromLocal(5, null); sync on with playlistId set deletes on the
     * server only.
     */
    override fun invoke(baseUrl: String, playlistId: Long): Unit? {
        return if (PurpleSDK.isCloudSyncOn()) {
            playlistItem.playlistId?.let {
                DeletePlaylistCloudUserAction(
                    request,
                    playlistId,
                    baseUrl
                ).invoke(it)
            } ?: playlistItem.localId?.let {
                request.deletePlaylistFromLocal(
                    it.toLong(), playlistItem.playlistId
                )
            }
        } else {
            playlistItem.localId?.let {
                request.deletePlaylistFromLocal(
                    it.toLong(), playlistItem.playlistId
                )
            }
        }
    }
}
