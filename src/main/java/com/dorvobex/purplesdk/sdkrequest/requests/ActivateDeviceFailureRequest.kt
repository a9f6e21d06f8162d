package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivateDeviceFailureRequest(
    private val request: PSLoginRequest,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        // Reports on main with code 1 and the cause of the failed verify call.
        withContext(Dispatchers.Main) {
            request.hErrorListener?.let { ErrorNotifier.notifyError(error, 1, it) }
        }
    }
}
