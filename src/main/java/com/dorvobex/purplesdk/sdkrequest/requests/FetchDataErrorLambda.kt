/*
 * Forwards a fetch failure to the request's error listener with state code 1, and does nothing
 * when no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlin.jvm.functions.Function1

internal class FetchDataErrorLambda(private val request : PSFetchDataRequest) : Function1<Throwable, Unit> {
    override fun invoke(content : Throwable) {

        request.hErrorListener?.let {
            ErrorNotifier.notifyError(content, 1, it)
        }
    }
}
