/*
 * Builds the profile-by-id URL from a base URL and a profile id, then launches
 * FetchAndCollectSimple on the repository's scope with FetchProfileByIdResultCallback receiving
 * the outcome.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import app.network.FetchAndCollectSimple
import util.ErrorBodyParser

/** Requests a media management profile by its id from the cloud. */
class FetchProfileByIdMediaM(
    private val request: PMediaMCloudLoginRequest,
) : (String, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: String) {
        val repository = request.psMediaManagementCloudApiRepository
        val url = ErrorBodyParser.profileByIdUrl(baseUrl, profileId)
        val resultCallback = FetchProfileByIdResultCallback(request)
        // invoke returns as soon as the coroutine is launched, and the result arrives later.
        repository.scope.launch { FetchAndCollectSimple(repository, url, resultCallback)() }
    }
}
