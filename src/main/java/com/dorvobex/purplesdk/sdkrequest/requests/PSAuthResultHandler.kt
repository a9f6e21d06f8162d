/*
 * Turns an auth status code into a call on one of the request's listeners.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class PSAuthResultHandler(
    private val request: PSAuthRequest
) : (Int) -> Unit {

    override fun invoke(statusCode: Int) {
        // Only status 3 counts as success, and the success listener then receives 0; any other
        // code goes to the error listener with no throwable.
        if (statusCode == 3) {
            request.hSuccessListener?.invoke(0)
        } else {
            request.hErrorListener
                ?.let { ErrorNotifier.notifyError(null, statusCode, it) }
        }
    }
}
