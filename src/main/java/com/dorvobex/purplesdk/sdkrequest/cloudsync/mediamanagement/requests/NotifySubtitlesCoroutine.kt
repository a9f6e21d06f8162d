/*
 * Calls the callback with code 200 and the subtitles, and the cast throws when the value is null
 * or not a List.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem

internal suspend fun notifySubtitlesCoroutine(callback: (Int, List<OpenSubtitleItem>) -> Unit, subtitles: Any?) {
    callback(200, subtitles as List<OpenSubtitleItem>)
}
