/*
 * Function object that forwards a catch-up list to the fetch request's listener, and is skipped
 * when none is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

internal class NotifyCatchupListener(private val request: PSFetchDataRequest) :
    (List<Any>) -> Unit {
    override fun invoke(catchupList: List<Any>) {
        request.hCatchupListener?.invoke(catchupList)
    }
}
