/*
 * Forwards the outcome of a delete-schedule call to the PSRecordingRequest that started it. A
 * CustomException is reported with its own message, and any other throwable with code 1. A
 * response body is decoded from a String, and the resulting text, or a decoding exception's
 * message, always reaches sendSuccessResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import exceptions.CustomException

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

import decoder.ResponseDecoder

import callbacks.SdkErrorCallback

class DeleteScheduledRecordingCallback(private val psRecordingRequest: PSRecordingRequest) : SdkErrorCallback {

    override suspend fun onSdkError(error: Throwable) {
        if (error is CustomException) {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 27, error.message))
        } else {
            psRecordingRequest.sendErrorResponse(PSCloudError(error, 1))
        }
    }

    override suspend fun onSdkResponse(data: Any?) {

        // Null, non-String or null-decoding responses still produce a success call with this
        // initial value.
        var successMessage = ""
        try {
            val jsonString = data as? String

            val responseJson = jsonString?.let { ResponseDecoder.decode(it) }
            if (responseJson != null) {
                successMessage = responseJson
            }
        } catch (e: Exception) {
            val error = e.localizedMessage
            if (error != null) {
                successMessage = error
            }
        }
        psRecordingRequest.sendSuccessResponse(successMessage)
    }
}
