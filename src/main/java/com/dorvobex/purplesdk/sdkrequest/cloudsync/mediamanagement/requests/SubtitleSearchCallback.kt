/*
 * Continues a subtitle search once a search result arrives. With an IMDb id, the subtitle search
 * starts at once, and the result is also sent to PScrapper as JSON with a callback that ignores
 * the reply. Without an id, PScrapper looks up the movie or episode itself, and its callback
 * carries the search on. Only the VOD and SERIES stream types reach PScrapper, so for any other
 * type with no id nothing is searched.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import com.google.gson.Gson
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Searches subtitles with the IMDb id of the search result; without an id, the movie or
 * episode is looked up first and the search continues with the id found.
 */
class SubtitleSearchCallback(
    private val url: OpenSubtitlesUrl,
    private val activity: Activity,
    private val request: PMediaMCloudPlaylistRequest,
    private val onResult: (String) -> Unit,
    private val onFailure: (Any?, Any?) -> Unit,
) : (SearchOMDBModel) -> Unit {
    override fun invoke(searchModel: SearchOMDBModel) {
        val imdbId = searchModel.imdbID
        // The search is started before the PScrapper call, so it does not wait on that lookup.
        if (imdbId != null) {
            searchSubtitleInternalAPICall(url, request, onResult, onFailure, imdbId)
            if (url.streamType == PSStreamType.VOD) {
                PScrapper.findOrUploadMovie(
                    "${url.query}",
                    true,
                    Gson().toJson(searchModel),
                    NullMovieSearchCallback.instance,
                )
            } else if (url.streamType == PSStreamType.SERIES) {
                // Season and episode are passed as strings through templates, so a null value
                // becomes the text "null".
                PScrapper.findOrUploadEpisode(
                    activity,
                    "${url.query}",
                    "${searchModel.title}",
                    "${url.season}",
                    "${url.episode}",
                    true,
                    Gson().toJson(searchModel),
                    NoOpStringLambda.instance,
                )
            }
        } else {
            if (url.streamType == PSStreamType.VOD) {
                PScrapper.findOrUploadMovie(
                    "${url.query}",
                    true,
                    null,
                    MovieSearchCallback(url, request, onResult, onFailure),
                )
            } else if (url.streamType == PSStreamType.SERIES) {
                // Title is passed as null here, whereas the branch with an id sends the result's
                // title.
                PScrapper.findOrUploadEpisode(
                    activity,
                    "${url.query}",
                    null,
                    "${url.season}",
                    "${url.episode}",
                    true,
                    null,
                    SubtitleSearchResultCallback(url, request, onResult, onFailure),
                )
            }
        }
    }
}
