/*
 * Turns the raw response of a scheduled-recording fetch into a GetRecordingResponse and sends it
 * to the PSRecordingRequest that owns this callback. Only a non-null response that Gson can parse
 * reaches the success listener. A parse failure and a null response are each reported as an error
 * with its own code. SDK failures are mapped the same way as in the create and delete callbacks.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import exceptions.CustomException

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse

import callbacks.SdkErrorCallback

class FetchScheduledRecordingCallback(private val psRecordingRequest: PSRecordingRequest) : SdkErrorCallback {

    override suspend fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 27, error.message))
        } else {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 1))
        }
    }

    override suspend fun onSdkResponse(data: Any?) {
        if (data != null) {
            try {
                // data.toString() is parsed, so any object whose string form is valid JSON for
                // GetRecordingResponse is accepted, not only a String.
                val responseBody = Gson().fromJson(data.toString(), GetRecordingResponse::class.java)
                psRecordingRequest.sendSuccessResponse(responseBody)
            } catch (e: Exception) {
                val error = e.localizedMessage
                psRecordingRequest.sendErrorResponse(
                    PSCloudError(
                        CustomException("Custom Exception"),
                        25,
                        "Data parsing Exception"
                    )
                )
            }
        } else {
            // A null response never reaches Gson and is reported with a different code from a
            // parse failure.
            psRecordingRequest.sendErrorResponse(
                PSCloudError(
                    CustomException("Custom Exception"),
                    24,
                    "Data parsing Exception"
                )
            )
        }
    }
}
