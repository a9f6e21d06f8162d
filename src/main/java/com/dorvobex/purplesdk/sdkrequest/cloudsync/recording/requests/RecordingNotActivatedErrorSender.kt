/*
 * Sends the request an error response saying recording cloud sync is not activated.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class RecordingNotActivatedErrorSender(
    private val request: PSRecordingRequest
) {
    suspend fun send() {
        val throwable = IllegalStateException("Recording cloud sync is not activated")
        // The error carries the exception, code 33 and the same text as the exception message.
        val psCloudError = PSCloudError(
            throwable,
            33,
            "Recording cloud sync is not activated"
        )
        request.sendErrorResponse(psCloudError)
    }
}
