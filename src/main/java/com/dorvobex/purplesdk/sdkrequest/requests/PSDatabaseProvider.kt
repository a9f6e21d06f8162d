/*
 * Resolves the PSDatabase a PSLoginRequest needs through Koin, using the request's own scope when
 * it is a KoinScopeComponent.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.annotation.KoinInternalApi
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class PSDatabaseProvider(
    private val request: PSLoginRequest
) : () -> PSDatabase {

    override fun invoke(): PSDatabase {
        return if (request is KoinScopeComponent) {
            request.scope.get()
        } else {
            // Otherwise the root scope supplies the instance, and Koin throws if no PSDatabase
            // definition is registered there.
            request.getKoin().scopeRegistry.rootScope.get()
        }
    }
}
