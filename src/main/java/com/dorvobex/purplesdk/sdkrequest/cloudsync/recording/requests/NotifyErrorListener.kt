/*
 * Passes a cloud error to the request's error listener, and does nothing when no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkmodels.PSCloudError

internal suspend fun PSRecordingRequest.notifyErrorListener(error: PSCloudError) {
    hErrorListener?.invoke(error)
}
