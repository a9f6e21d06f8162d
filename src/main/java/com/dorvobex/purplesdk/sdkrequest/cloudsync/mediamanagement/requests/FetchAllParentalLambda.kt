/*
 * Function object bound to a request and base URL; given a profile id, it builds the parental
 * control path and launches the fetch on the repository's scope, passing results to the request's
 * callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.fetchMediaAndCollect
import util.ErrorBodyParser
import kotlinx.coroutines.launch

internal class FetchAllParentalLambda(
    private val request: PMMParentalControlRequest,
    private val baseUrl: String,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.PSMediaManagementCloudApiRepository
        val path = ErrorBodyParser.Companion.buildParentalControlUrl(baseUrl, profileId)
        val callback = fetchAllParentalControlCallback(request)
        // Invoke returns without waiting for the fetch.
        repository.scope.launch {
            fetchMediaAndCollect(repository, path, callback)
        }
    }
}
