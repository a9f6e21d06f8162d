package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

/**
 * MainThreadLaunchCoroutine2
 *
 * Helper wrapper that runs [[InvalidJsonErrorReply]] on the Main thread.
 *
 * How it works:
 * - invoke() does not implement logic directly
 * - Instead, it delegates execution like:
 *   launchOnMain { InvalidJsonErrorReply(...) }
 *
 * Parameters:
 * - [[playlistRequest]]: The owning [[PMediaMCloudPlaylistRequest]]
 */
class MainThreadLaunchCoroutine2(private val playlistRequest: PMediaMCloudPlaylistRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // The scope argument is ignored. The reply carries only the playlist request, with no
        // detail about what failed to parse.
        launchOnMain(
            InvalidJsonErrorReply(
                playlistRequest
            )
        )
    }
}
