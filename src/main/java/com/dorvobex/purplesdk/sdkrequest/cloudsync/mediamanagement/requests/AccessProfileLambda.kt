package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import constants.MediaMConstants
import kotlinx.coroutines.launch
import params.RequestParams
import repository.ProfileAccessPostCoroutine

/**
 * AccessProfileLambda
 *
 * Sends a PIN verification request to the MediaM cloud API to access a specific profile.
 *
 * Flow:
 * - Builds a form parameter map containing the PIN string from [[profile.pin]]
 * - Sends the request to the profile access endpoint via [[psMediaManagementCloudApiRepository]]
 * - The result is handled by [[AccessProfileMediaMUserCallback]]
 *
 * Parameters:
 * - [[loginRequest]]: The parent [[PMediaMCloudLoginRequest]] instance, used to access the API
 *   repository and to build the result callback
 * - [[profile]]: The [[RequestParams]] containing the [[RequestParams.pin]] used for authentication
 *
 * Invocation signature:
 * @param baseUrl   The MediaM API base URL string
 * @param profileId The profile ID whose access is being requested
 */
class AccessProfileLambda(private val loginRequest: PMediaMCloudLoginRequest, private val profile: RequestParams) :
    (String, String) -> Unit {
    override fun invoke(baseUrl: String, profileId: String) {
        // toString turns the PIN into form text. If pin is nullable, a null value is sent as the
        // literal text "null".
        val pinMCall = mapOf("pin" to profile.pin.toString())
        val repository = loginRequest.psMediaManagementCloudApiRepository
        // The profile ID is part of the URL path, while the PIN goes in the form body.
        val url = MediaMConstants.accessProfileUrl(baseUrl, profileId)
        val callbackData = AccessProfileMediaMUserCallback(loginRequest)
        // Not awaited; the access result arrives only through AccessProfileMediaMUserCallback.
        repository.scope.launch(
            block = ProfileAccessPostCoroutine(repository, url, pinMCall, callbackData)
        )
    }
}
