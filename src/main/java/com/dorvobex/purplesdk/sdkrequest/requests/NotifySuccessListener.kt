/*
 * Signals the fetch request's success listener with the fixed value 3, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class NotifySuccessListener(private val request: PSFetchDataRequest) :
    () -> Unit {
    override fun invoke() {
        request.hSuccessListener?.invoke(3)
    }
}
