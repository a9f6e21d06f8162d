/*
 * Wraps a missing-credential IllegalStateException in a code-6 cloud error with identical text and
 * routes it through the request's sendErrorResponse.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun PSRecordingRequest.sendMissingCredentialErrorReply() {
    val error = java.lang.IllegalStateException("Do not forget to pass required credential")
    val cloudError = PSCloudError(error, 6, "Do not forget to pass required credential")
    sendErrorResponse(cloudError)
}
