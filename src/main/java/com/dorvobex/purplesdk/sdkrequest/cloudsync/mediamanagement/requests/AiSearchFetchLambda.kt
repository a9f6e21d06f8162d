/*
 * Function object that takes a base URL and a search query, builds the AI search path and launches
 * a list fetch on the repository's scope, with results going to a callback bound to the request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.listFetchCoroutine
import util.ErrorBodyParser
import kotlinx.coroutines.launch

internal class AiSearchFetchLambda(private val request: PMediaMCloudPlaylistRequest) :
    (String, String) -> Unit {
    override fun invoke(baseUrl: String, query: String) {
        val repository = request.PSMediaManagementCloudApiRepository
        val path = ErrorBodyParser.Companion.buildAiSearchUrl(baseUrl, query)
        val callback = fetchAiSearchContentCallback(request)
        // Launch returns at once, so invoke never waits for the fetch.
        repository.scope.launch {
            listFetchCoroutine(repository, path, callback)
        }
    }
}
