package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl

/** Continues the subtitle search with the IMDb id found for an episode. */
class SubtitleSearchResultCallback(
    private val url: OpenSubtitlesUrl,
    private val request: PMediaMCloudPlaylistRequest,
    private val onResult: (String) -> Unit,
    private val onFailure: (Any?, Any?) -> Unit,
) : (String) -> Unit {
    /**
     * Same call as the direct path in SubtitleSearchCallback, so results and failures reach the
     * same onResult and onFailure.
     */
    override fun invoke(imdbId: String) {
        searchSubtitleInternalAPICall(url, request, onResult, onFailure, imdbId)
    }
}
