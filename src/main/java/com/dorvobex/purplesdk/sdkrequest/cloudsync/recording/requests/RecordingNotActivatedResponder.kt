/*
 * Answers the request with an error response stating that recording cloud sync is not activated.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class RecordingNotActivatedResponder(
    private val request: PSRecordingRequest
) {
    suspend fun respond() {
        val throwable = IllegalStateException("Recording cloud sync is not activated")
        // The exception and the error share one message, sent with code 33.
        val psCloudError = PSCloudError(
            throwable,
            33,
            "Recording cloud sync is not activated"
        )
        request.sendErrorResponse(psCloudError)
    }
}
