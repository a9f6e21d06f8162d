/*
 * Sends a password change with the current and new passwords through the login request's cloud API
 * repository.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import util.ErrorBodyParser

class ChangePasswordCloudUserAction(private val request: PULoginRequest) :  Function3<String, String,
        String, Unit> {
    override fun invoke(baseUrl: String, currentPassword: String, newPassword: String) {

        val hParams :  Map<String, String> = mapOf(
            "current_password" to currentPassword,
            "new_password" to newPassword
        )

        // The reply goes to the same LoginCloudUserCallback type that the login action uses, bound
        // to this request.
        request.psCloudApiRepository.changePassword(
            url = ErrorBodyParser.changePasswordUrl(baseUrl),
            params = hParams,
            callback = LoginCloudUserCallback(request)
        )
    }
}
