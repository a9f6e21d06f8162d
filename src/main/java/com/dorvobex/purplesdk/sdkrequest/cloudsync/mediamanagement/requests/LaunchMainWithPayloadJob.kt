/*
 * Passes payload, which may be null, unchanged to PlaylistDataSuccessReply and runs that reply
 * through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/** Delivers [payload] on the main thread. */
class LaunchMainWithPayloadJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val payload: Any?,
) {
    suspend operator fun invoke() {
        launchOnMain { PlaylistDataSuccessReply(request, payload)() }
    }
}
