/*
 * Passes a playlist request's failure to an error reply run on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun playlistErrorCoroutine(
    request: PMediaMCloudPlaylistRequest,
    error: Throwable,
) {
    launchOnMain(PlaylistErrorReply(request, error, null))
}
