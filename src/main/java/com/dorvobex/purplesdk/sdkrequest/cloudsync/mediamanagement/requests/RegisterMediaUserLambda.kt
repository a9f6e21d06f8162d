package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import constants.MediaMConstants
import kotlinx.coroutines.launch
import app.network.FetchMappedFlow

/**
 * RegisterMediaUserLambda
 *
 * Registers a new MediaM user account against the cloud management API.
 *
 * Flow:
 * - Builds a form parameter map with [[userName]] and [[password]]
 * - Sends the request to the MediaM registration endpoint via [[psMediaManagementCloudApiRepository]]
 * - The result is handled by [[RegisterMediaMUserCallback]]
 *
 * Parameters:
 * - [[loginRequest]]: The parent [[PMediaMCloudLoginRequest]] instance, used to access the API repository
 *   and to build the result callback
 *
 * Invocation signature:
 * @param baseUrl   The MediaM API base URL string
 * @param userName  The username to register
 * @param password  The password for the new account
 */
class RegisterMediaUserLambda(private val loginRequest: PMediaMCloudLoginRequest) :
    (String, String, String) -> Unit {
    override fun invoke(baseUrl: String, userName: String, password: String) {
        // Credentials travel as form fields, not in the URL. The keys must match what the
        // registration endpoint expects.
        val formData = mapOf("username" to userName, "password" to password)
        val repository = loginRequest.psMediaManagementCloudApiRepository
        val url = MediaMConstants.registerUrl(baseUrl)
        val callbackData = RegisterMediaMUserCallback(loginRequest)
        // Launched in the repository scope and not awaited, so the registration outcome is known
        // only once RegisterMediaMUserCallback runs.
        repository.scope.launch(
            block = FetchMappedFlow(repository, url, formData, callbackData)
        )
    }
}
