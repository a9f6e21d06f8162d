/*
 * Uses launchOnMain to run PlaylistNoCloudSyncCoroutine for the playlist request inside the
 * launched scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun mainThreadLaunchCoroutine(playlistRequest: PMediaMCloudPlaylistRequest) {
    launchOnMain {
        PlaylistNoCloudSyncCoroutine(playlistRequest, null).invoke(this, null)
    }
}
