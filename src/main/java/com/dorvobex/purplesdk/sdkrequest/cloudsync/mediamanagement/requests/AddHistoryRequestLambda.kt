/*
 * Builds the parameters for adding one watch-history entry and sends them to the cloud on the
 * media management repository's coroutine scope. The lambda is called with a profile id, and
 * FetchWithParamsAndCollect passes the response to AddHistoryToCloudCallback together with the
 * request and the caller's RequestParams.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import kotlinx.coroutines.launch
import app.network.FetchWithParamsAndCollect
import params.RequestParams
import urls.addHistoryUrl

internal class AddHistoryRequestLambda(
    private val history: UpdateHistory,
    private val request: PMediaMCloudPlaylistRequest,
    private val endpoint: String,
    private val callback: RequestParams
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val params = HashMap<String, Any>()
        params["profile_id"] = profileId
        params["content_type"] = history.contentType.type
        // A null or empty optional string is sent as an empty string, so every key is present in
        // the map with a non-null value.
        params["content_id"] = if (history.contentId.isNullOrEmpty()) "" else history.contentId!!
        params["skiptime"] = if (history.skipTime.isNullOrEmpty()) "" else history.skipTime!!
        params["content_url"] = history.contentUrl
        params["progress"] = history.progress ?: 0
        params["season"] = if (history.season.isNullOrEmpty()) "" else history.season!!
        params["episode"] = if (history.episode.isNullOrEmpty()) "" else history.episode!!
        // A missing last-watch time falls back to the current epoch milliseconds at the moment
        // this lambda runs.
        params["lastwatch_time"] = history.lastWatchTime ?: System.currentTimeMillis()
        params["content_image_url"] = if (history.contentImageUrl.isNullOrEmpty()) "" else history.contentImageUrl!!

        val repository = request.pSMediaManagementCloudApiRepository
        repository.scope.launch(
            block = FetchWithParamsAndCollect(
                repository, endpoint.addHistoryUrl(), params, AddHistoryToCloudCallback(request, callback)
            )
        )
    }
}
