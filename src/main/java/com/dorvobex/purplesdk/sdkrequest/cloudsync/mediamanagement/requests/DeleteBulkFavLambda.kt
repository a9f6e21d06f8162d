/*
 * Removes several favourites from the cloud in one call. The ids from the update model become a
 * JSON request body, which DeviceFetchCoroutine sends on the repository scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import kotlinx.coroutines.launch
import app.network.DeviceFetchCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import urls.deleteBulkFavUrl

internal class DeleteBulkFavLambda(
    private val request: PMediaMCloudPlaylistRequest
) : (String, UpdateFavInfoModel) -> Unit {
    override fun invoke(baseUrl: String, updateFavInfoModel: UpdateFavInfoModel) {
        val deleteFavouriteIds = updateFavInfoModel.deleteFavouriteIds
        // Gson serialises this map as a JSON object with a single favorite_ids key that holds the
        // id collection.
        val params = mapOf("favorite_ids" to deleteFavouriteIds)
        val gson = Gson()
        val jsonString = gson.toJson(params)
        val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
        val repository = request.pSMediaManagementCloudApiRepository
        val url = baseUrl.deleteBulkFavUrl()

        // The same id list also goes to DeleteBulkFavToCloudCallback, so the result handler has
        // the ids that were sent.
        repository.scope.launch(
            block = DeviceFetchCoroutine(
                repository, url, requestBody, DeleteBulkFavToCloudCallback(request, deleteFavouriteIds)
            )
        )
    }
}
