/*
 * Fetches the cloud user's playlists: builds the list URL from the base URL and launches a
 * StreamTypeFlow in the repository's scope, with GetPlaylistCloudUserCallback handling the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.StreamTypeFlow
import kotlinx.coroutines.launch
import util.ErrorBodyParser

internal class GetPlaylistCloudUserAction(private val request: PUPlaylistRequest) :
    Function1<String, Unit>{
    override fun invoke(baseUrl: String) {
        val repository = request.pSCloudPlaylistApiRepository
        val url = ErrorBodyParser.getPlaylistUrl(baseUrl)
        val callback = GetPlaylistCloudUserCallback(request)

        // invoke does not wait; results come only through the callback.
        repository.scope.launch {
            StreamTypeFlow(
                repository = repository,
                query = url,
                callback = callback
            )(this)
        }
    }
}
