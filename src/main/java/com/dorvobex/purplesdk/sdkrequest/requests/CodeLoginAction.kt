/*
 * Posts the code as the single form field "code" of a multipart body to the given url; the answer
 * goes to a PerformLoginCallback bound to the same request and connection builder.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import okhttp3.MultipartBody

/** Code and QR login: posts the code to the login server. */
internal class CodeLoginAction(private val request: PSLoginRequest, private val builder: ConnectionBuilder) : (String, String) -> Unit {
    override fun invoke(url: String, code: String) {
        request.getPsApiRepository().postRequest(
            url,
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("code", code).build(),
            null,
            PerformLoginCallback(request, builder)
        )
    }
}
