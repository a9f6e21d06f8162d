/*
 * When a fetch succeeds, calls the request's success listener with the value 3, if a listener is
 * set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlin.jvm.functions.Function0

internal class FetchDataSuccessLambda(private val request : PSFetchDataRequest) : Function0<Unit> {
    override fun invoke() {

        request.hSuccessListener?.invoke(3)
    }
}
