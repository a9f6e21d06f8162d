/*
 * Supplies a LoginResponseHandler on demand by looking it up in Koin, preferring the request's own
 * scope and using the root scope when the request has no scope of its own.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import org.koin.core.annotation.KoinInternalApi
import app.network.LoginResponseHandler
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class CloudApiRepositoryProvider2(private val request: PULoginRequest) :
    Function0<LoginResponseHandler> {
    override fun invoke(): LoginResponseHandler {
        return if (request is KoinScopeComponent) {
            request.scope
        } else {
            // Fallback to global Koin
            request.getKoin().scopeRegistry.rootScope
        }.get(LoginResponseHandler::class, null, null)
    }
}
