/*
 * Reports that recording cloud sync is off by building a code-33 cloud error around a matching
 * IllegalStateException and sending it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun PSRecordingRequest.sendRecordingNotActivatedError() {
    val error = IllegalStateException("Recording cloud sync is not activated")
    val cloudError = PSCloudError(error, 33, "Recording cloud sync is not activated")
    sendErrorResponse(cloudError)
}
