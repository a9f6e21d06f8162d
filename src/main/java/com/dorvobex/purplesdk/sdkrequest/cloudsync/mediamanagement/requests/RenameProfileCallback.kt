/*
 * Turns a profile id into a rename call. The id and the new name are sent as params to the profile
 * rename URL, and RenameProfileResultCallback forwards the outcome to the caller's
 * ProfileRenameCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.launch
import network.RenameProfileRequest
import util.ErrorBodyParser

/** Sends the new name of the given profile to the cloud. */
class RenameProfileCallback(
    private val profileName: String,
    private val request: PMediaMCloudLoginRequest,
    private val baseUrl: String,
    private val callback: ProfileRenameCallback,
) : (String) -> Unit {
    override fun invoke(profileId: String) {
        val params = mapOf<String, Any>(
            "profile_id" to profileId,
            "profile_name" to profileName,
        )
        val repository = request.psMediaManagementCloudApiRepository
        val url = ErrorBodyParser.profileRenameUrl(baseUrl)
        val resultCallback = RenameProfileResultCallback(callback)
        // The request runs on the repository scope, so invoke returns before any result arrives.
        repository.scope.launch { RenameProfileRequest(repository, url, params, resultCallback)() }
    }
}
