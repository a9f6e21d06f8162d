/*
 * Finishes a cloud playlist delete by removing the local row, whether the server call fails or
 * succeeds, so the local copy goes in both cases.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callbacks.SdkErrorListener

class DeletePlaylistCloudUserCallback(
    private val request: PUPlaylistRequest,
    private val uid: Long,
    private val playlistId: String?
    ) : SdkErrorListener {
    override fun onSdkError(failureCause: Throwable) {
        request.deletePlaylistFromLocal(uid, playlistId)
    }

    override fun onSdkResponse(response: Any?) {
        request.deletePlaylistFromLocal(uid, playlistId)
    }
}
