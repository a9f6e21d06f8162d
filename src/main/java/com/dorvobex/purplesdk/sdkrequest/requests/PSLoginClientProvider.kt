/*
 * Resolves the ApiRepository a PSLoginRequest needs through Koin, using the request's own scope
 * when it is a KoinScopeComponent.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.annotation.KoinInternalApi
import app.network.ApiRepository
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class PSLoginClientProvider(
    private val request: PSLoginRequest
) : () -> ApiRepository {

    override fun invoke(): ApiRepository {
        return if (request is KoinScopeComponent) {
            request.scope.get()
        } else {
            // Otherwise the root scope supplies the instance, and Koin throws if no ApiRepository
            // definition is registered there.
            request.getKoin().scopeRegistry.rootScope.get()
        }
    }
}
