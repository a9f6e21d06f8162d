package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/** The verify call of a device activation answered with no body: reported as code 2. */
internal class ActivateDeviceEmptyResponseAction(private val request: PSLoginRequest) {
    suspend operator fun invoke() {
        launchOnMain { request.hErrorListener?.let { ErrorNotifier.notifyError(null, 2, it) } }
    }
}
