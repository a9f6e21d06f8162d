/*
 * Starts the playlist fetch reply for the request on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun playlistLaunchCoroutine(request: PMediaMCloudPlaylistRequest) {
    launchOnMain(PlaylistFetchReply(request))
}
