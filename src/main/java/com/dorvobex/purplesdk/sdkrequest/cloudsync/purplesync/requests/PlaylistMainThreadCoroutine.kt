/*
 * Runs a PlaylistLimitErrorContinuation for the request inside launchOnMain, passing null for its
 * extra arguments.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

class PlaylistMainThreadCoroutine(private val request: PUPlaylistRequest) {
    suspend operator fun invoke() {
        launchOnMain { PlaylistLimitErrorContinuation(request, null).invoke(this, null) }
    }
}
