/*
 * Posts the id and pin as a multipart form to the given URL through the request's API repository.
 * The result reaches a callback built from both the request and the connection builder.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import okhttp3.MultipartBody
import login.ConnectionBuilder
import util.ErrorBodyParser

internal class PerformLogin(
    private val request: PSLoginRequest,
    private val callback: ConnectionBuilder
) : (String, String, String) -> Unit {
    override fun invoke(url: String, id: String, pin: String) {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("userid", id)
            .addFormDataPart("pwd", pin)
            .build()
        // The signature is derived from the same url, id and pin that make up the form body.
        request.getPsApiRepository().postRequest(
            url,
            body,
            ErrorBodyParser.signature(url, id, pin),
            PerformLoginCallback(request, callback)
        )
    }
}
