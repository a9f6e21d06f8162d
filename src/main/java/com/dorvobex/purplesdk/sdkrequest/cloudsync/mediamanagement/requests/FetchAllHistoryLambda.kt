package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import constants.MediaMConstants
import kotlinx.coroutines.launch
import app.network.FlowLoadSuspend

/**
 * FetchAllHistoryLambda
 *
 * Retrieves the complete watch-history list from the cloud (MediaM) for a given profile.
 *
 * Flow:
 * - Requests the full history from the cloud for [[profileId]]
 * - The result is handled by [[FetchAllHistoryFromCloudMediaMCallback]]
 *
 * Parameters:
 * - [[playlistRequest]]: The parent [[PMediaMCloudPlaylistRequest]] instance, used to access
 *   the API repository
 * - [[baseUrl]]: The MediaM API base URL string
 *
 * Invocation signature:
 * @param profileId The profile ID for which to fetch the full watch history
 *
 * Concurrency:
 * - The request is launched in the repository's [[scope]] via [[launch]]
 */
class FetchAllHistoryLambda(private val playlistRequest: PMediaMCloudPlaylistRequest, private val baseUrl: String) :
    (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = playlistRequest.psMediaManagementCloudApiRepository
        // The profile ID is carried only in the URL; this request sends no form parameters.
        val url = MediaMConstants.fetchAllHistoryUrl(baseUrl, profileId)
        val callbackData = FetchAllHistoryFromCloudMediaMCallback(playlistRequest)
        // Fire-and-forget in the repository scope. The fetched history reaches the caller only
        // through FetchAllHistoryFromCloudMediaMCallback.
        repository.scope.launch(
            block = FlowLoadSuspend(repository, url, callbackData)
        )
    }
}
