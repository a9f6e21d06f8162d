/*
 * Forwards a thrown error to the request's error listener with code 1, and does nothing when no
 * listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class PSFetchDataErrorHandler(
    private val request: PSFetchDataRequest
) : (Throwable) -> Unit {

    override fun invoke(thrown: Throwable) {
        request.hErrorListener
            ?.let { ErrorNotifier.notifyError(thrown, 1, it) }
    }
}
