/*
 * Resolves the PSApiRepository a PSConfigRequest needs through Koin: a request that is a
 * KoinScopeComponent supplies it from its own scope, and any other request falls back to the root
 * scope.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import api.PSApiRepository
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class PSApiRepositoryProvider(
    private val request: PSConfigRequest
) : () -> PSApiRepository {

    override fun invoke(): PSApiRepository {
        return if (request is KoinScopeComponent) {
            request.scope.get()
        } else {
            request.getKoin().scopeRegistry.rootScope.get()
        }
    }
}
