package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import constants.MediaMConstants
import kotlinx.coroutines.launch
import params.RequestParams
import app.network.MappedRequestLoader

/**
 * FavouriteCloudSyncLambda
 *
 * Handles the cloud-sync path for adding a content item to a profile's favourites list.
 *
 * Flow:
 * - Builds a form parameter map using the pre-captured [[contentType]], [[contentId]],
 *   and [[contentUrl]] alongside the [[profileId]] from the [[invoke]] call
 * - Sends the request to the MediaM favourite endpoint via [[psMediaManagementCloudApiRepository]]
 * - The result is handled by [[AddFavToCloudMediaMCallback]]
 *
 * Parameters:
 * - [[contentType]]: [[PSContentType]] of the content item
 * - [[contentId]]: Unique identifier of the content item
 * - [[contentUrl]]: Stream URL of the content item
 * - [[playlistRequest]]: The parent [[PMediaMCloudPlaylistRequest]] instance, used to access
 *   the API repository
 * - [[apiBaseUrl]]: The MediaM API base URL string
 * - [[callback]]: The [[RequestParams]] handed on to [[AddFavToCloudMediaMCallback]]
 *
 * Invocation signature:
 * @param profileId The profile ID to attach the favourite to
 *
 * Concurrency:
 * - The request is launched in the repository's [[scope]] via [[launch]]
 */
class FavouriteCloudSyncLambda(private val contentType: PSContentType,
                               private val contentId: String,
                               private val contentUrl: String,
                               private val playlistRequest: PMediaMCloudPlaylistRequest,
                               private val apiBaseUrl: String,
                               private val callback: RequestParams) : (String) -> Unit {
    /**
     * Content fields are fixed at construction, while the profile ID arrives per call, so one
     * instance can post the same item for different profiles.
     */
    override fun invoke(profileId: String) {
        // Keys are the form field names the favourite endpoint reads. The content type is sent as
        // its type string, not the enum name.
        val formData = mapOf(
            "profile_id" to profileId, "content_type" to contentType.type,
            "content_id" to contentId,
            "content_url" to contentUrl
        )
        val repository = playlistRequest.psMediaManagementCloudApiRepository
        val url = MediaMConstants.favouriteUrl(apiBaseUrl)
        val callbackData = AddFavToCloudMediaMCallback(playlistRequest, callback)
        // Fire-and-forget: invoke returns before the request finishes, and success or failure
        // reaches the caller only through AddFavToCloudMediaMCallback.
        repository.scope.launch(
            block = MappedRequestLoader(
                repository = repository,
                url = url,
                formDataParams = formData,
                callbackData = callbackData
            )
        )
    }
}
