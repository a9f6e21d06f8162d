/*
 * Sends a login as a multipart form POST through the request's API repository, and
 * LoginResponseCallback handles the reply together with the request and ConnectionBuilder.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import okhttp3.MultipartBody
import util.ErrorBodyParser

class PSLoginInvoker(
    private val request: PSLoginRequest,
    private val listener: ConnectionBuilder
) :
    (String, String, String) -> Unit {

    override fun invoke(url: String, id: String, pin: String) {
        // The id and pin go out as the form fields userid and pwd, and
        // ErrorBodyParser.buildAuthTag receives the same url, id and pin.
        request.psApiRepository.postRequest(
            url,
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userid", id)
                .addFormDataPart("pwd", pin)
                .build(),
            ErrorBodyParser.buildAuthTag(url, id, pin),
            LoginResponseCallback(request, listener)
        )
    }
}
