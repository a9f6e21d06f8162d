/*
 * Turns the result of an add-device call into calls on its PUDeviceRequest. An ApiException
 * becomes code 27 with the exception's message, any other throwable becomes code 1, and a response
 * is passed on unchanged as status 200.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import callbacks.SdkErrorListener
import sdkerror.ApiException

class AddDeviceCloudUserCallback(private val request: PUDeviceRequest) : SdkErrorListener {
    override fun onSdkError(t: Throwable) {
        if (t is ApiException) {
            request.sendErrorResponse(
                PSCloudError(t, 27, t.message)
            )
        } else {
            request.sendErrorResponse(
                PSCloudError(t, 1)
            )
        }
    }

    override fun onSdkResponse(response: Any?) {
        request.sendSuccessResponse(200, response)
    }

    fun onSdkToken(token: String) {

    }

}
