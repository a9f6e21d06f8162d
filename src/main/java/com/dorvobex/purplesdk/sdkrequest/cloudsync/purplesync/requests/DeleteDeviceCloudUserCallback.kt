/*
 * Reports the result of a device deletion call to its PUDeviceRequest. Thrown errors are mapped
 * the same way as in the other device callbacks: an ApiException becomes code 27 and anything else
 * becomes code 1. A response, though, is checked before success is reported.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import callbacks.SdkErrorListener
import sdkerror.ApiException
import validation.ResponseValidator

class DeleteDeviceCloudUserCallback(private val request: PUDeviceRequest) : SdkErrorListener {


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

    /**
     * Only a String response is validated. A non-null validate result sends the original string as
     * status 200, a null result sends code 28, and an exception sends code 26 with its message.
     * The let block always yields Unit, so the trailing elvis, which sends code 0, fires only when
     * response is null or not a String.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { res ->
            try {
                ResponseValidator.validate(res)?.run {
                    request.sendSuccessResponse(200, response)
                } ?: run {
                    request.sendErrorResponse(
                        PSCloudError(
                            Throwable(),
                            28
                        )
                    )
                }
            } catch (e: Exception) {
                request.sendErrorResponse(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26,
                        e.localizedMessage
                    )
                )
            }
        }?: request.sendErrorResponse(
            PSCloudError(
                Throwable(),
                0
            )
        )
    }

    fun onSdkToken(token: String) {
    }


}
