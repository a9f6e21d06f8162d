/*
 * Uses launchOnMain to hand the subtitles to the callback on the main thread, through
 * notifySubtitlesCoroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem

internal suspend fun launchSubtitlesCoroutine(callback: (Int, List<OpenSubtitleItem>) -> Unit, subtitles: Any?) {
    launchOnMain {
        notifySubtitlesCoroutine(callback, subtitles)
    }
}
