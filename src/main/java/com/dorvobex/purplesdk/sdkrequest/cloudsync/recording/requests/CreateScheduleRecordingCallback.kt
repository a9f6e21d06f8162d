/*
 * Receives the result of a create-schedule call from RecordingController and passes it to the
 * owning PSRecordingRequest. Failures become a PSCloudError, with a CustomException keeping its
 * message. A String response is decoded with ResponseDecoder and the text is sent as a success.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import exceptions.CustomException

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

import decoder.ResponseDecoder

import callbacks.SdkErrorCallback

class CreateScheduleRecordingCallback(private val psRecordingRequest: PSRecordingRequest) : SdkErrorCallback {

    override suspend fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 27, error.message))
        } else {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 1))
        }
    }

    override suspend fun onSdkResponse(data: Any?) {
        // Stays empty when data is null, is not a String, or decodes to null, and the success
        // listener is still called with it.
        var successMessage = ""
        try {
            val jsonString = data as? String

            val responseJson = jsonString?.let { ResponseDecoder.decode(it) }
            if (responseJson != null) {
                successMessage = responseJson
            }
        } catch (e: Exception) {
            // If decoding throws, the exception text is sent through the success path, not the
            // error listener.
            val error = e.localizedMessage
            if (error != null){
              successMessage = error
            }
        }
        psRecordingRequest.sendSuccessResponse(successMessage)
    }
}
