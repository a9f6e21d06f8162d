/*
 * When a playlist switch succeeds, calls the request's success listener with the value 5, if a
 * listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlin.jvm.functions.Function0

internal class SwitchPlaylistSuccessLambda(private val request : PSSwitchPlaylistRequest) : Function0<Unit> {
    override fun invoke() {

        request.hSuccessListener?.invoke(5)
    }
}
