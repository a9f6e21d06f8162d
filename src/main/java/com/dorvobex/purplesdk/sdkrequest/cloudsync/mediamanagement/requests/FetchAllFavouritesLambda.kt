/*
 * Function object bound to a request and base URL; given a profile id, it builds the
 * fetch-all-favourites path and launches the fetch on the repository's scope, with the result
 * handled by a callback for the request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.fetchAllFavouritesCoroutine
import util.ErrorBodyParser
import kotlinx.coroutines.launch

internal class FetchAllFavouritesLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.PSMediaManagementCloudApiRepository
        val path = ErrorBodyParser.Companion.buildFetchAllFavUrl(baseUrl, profileId)
        val callback = fetchAllFavFromCloudMediaCallback(request)
        // Invoke returns before the network call runs.
        repository.scope.launch {
            fetchAllFavouritesCoroutine(repository, path, callback)
        }
    }
}
