/*
 * Asks the cloud service to reset a user's password: builds a map body with the email and both
 * password fields, then runs MapFlowLoadSuspend in the repository's scope with
 * ResetPasswordCallback receiving the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.MapFlowLoadSuspend
import kotlinx.coroutines.launch
import util.ErrorBodyParser

internal class ResetPasswordCloudUserAction(private val request: PULoginRequest) :
    Function4<String, String, String, String, Unit>{
    override fun invoke(
        baseUrl: String,
        email: String,
        newPassword: String,
        confirmPassword: String,
    ) {
        // Both password values are sent as given; nothing here checks that they match.
        val requestBody = mapOf(
            "email" to email,
            "new_password" to newPassword,
            "confirm_password" to confirmPassword
        )

        val repository = request.psCloudApiRepository
        val url = ErrorBodyParser.resetPasswordUrl(baseUrl)
        val callback = ResetPasswordCallback(request)

        repository.scope.launch {
            MapFlowLoadSuspend(
                request = repository,
                routeName = url,
                requestBody = requestBody,
                callback = callback
            )(this)
        }
    }
}
