/*
 * Deletes a media-management profile in the cloud by putting the profile id into the delete URL
 * and running FetchUrlCoroutine on the repository scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import network.FetchUrlCoroutine
import urls.deleteProfileMediaUrl

internal class DeleteProfileMediaUserLambda(
    private val request: PMediaMCloudLoginRequest,
    private val baseUrl: String,
    private val profileLocalId: Long
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val repository = request.pSMediaManagementCloudApiRepository
        repository.scope.launch(
            block = FetchUrlCoroutine(
                repository,
                baseUrl.deleteProfileMediaUrl(profileId),
                DeleteProfileMediaUserCallback(request, profileId, profileLocalId)
            )
        )
    }
}
