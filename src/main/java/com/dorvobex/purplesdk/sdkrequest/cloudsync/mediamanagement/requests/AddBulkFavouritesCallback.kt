/*
 * Maps a favourites update into a BulkFavouriteRequest and passes it to the repository's
 * addBulkFavMediaM, with addBulkFavToCloudMediaMCallback handling the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import endpoints.toBulkFavouriteUrl
import mappers.toBulkFavoriteModelRequest

class AddBulkFavouritesCallback(private val playlistRequest: PMediaMCloudPlaylistRequest) : (String, UpdateFavInfoModel) -> Unit {
    override fun invoke(baseUrl: String, updateFavInfoModel: UpdateFavInfoModel) {
        // Null entries in favorites stay null, and each mapped entry is given the current
        // profile's id, which is null when no profile is set.
        val requestModel: BulkFavouriteRequest =
            BulkFavouriteRequest(updateFavInfoModel.favorites.map { it?.toBulkFavoriteModelRequest()?.apply { profile_id = playlistRequest.psData.currentProfile?.profileId } })
        playlistRequest.psMediaManagementCloudApiRepository.addBulkFavMediaM(
            url = baseUrl.toBulkFavouriteUrl(),
            bulkFavouriteRequest = requestModel,
            callback = addBulkFavToCloudMediaMCallback(playlistRequest)
        )
    }
}
