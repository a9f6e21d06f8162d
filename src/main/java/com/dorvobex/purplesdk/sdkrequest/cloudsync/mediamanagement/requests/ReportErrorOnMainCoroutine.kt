package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

/**
 * ReportErrorOnMainCoroutine
 *
 * Helper wrapper that moves error reporting to the main thread.
 *
 * How it works:
 * - invoke() suspends and delegates to:
 *   launchOnMain { PlaylistErrorResponseCoroutine(...) }
 *
 * Parameters:
 * - [[playlistRequest]]: Owning [[PMediaMCloudPlaylistRequest]]
 * - [[error]]: Throwable to report
 */
class ReportErrorOnMainCoroutine(private val playlistRequest: PMediaMCloudPlaylistRequest,
                                 private val error: Throwable) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused. Reporting goes through launchOnMain instead of the calling
        // coroutine, so the error response runs on the main thread.
        launchOnMain (
            PlaylistErrorResponseCoroutine(
                playlistRequest = this.playlistRequest,
                error = this.error
            )
        )
    }
}
