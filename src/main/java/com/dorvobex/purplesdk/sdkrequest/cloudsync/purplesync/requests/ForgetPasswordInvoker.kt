/*
 * Sends a forgot-password request with the email to a URL built from the given base URL, and lets
 * LoginCloudUserCallback handle the reply on the login request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import util.forgotPasswordUrl

internal class ForgetPasswordInvoker(val loginRequest: PULoginRequest) :
    (String, String) -> Unit {
    override fun invoke(baseUrl: String, email: String) {
        loginRequest.psCloudApiRepository.forgotPassword(
            url = forgotPasswordUrl(baseUrl),
            params = mapOf("email" to email),
            callback = LoginCloudUserCallback(loginRequest)
        )
    }


}
