/*
 * Resolves AuthDataSource from Koin for a PSParseDataRequest, the same way ApiRepositoryProvider
 * resolves PsRepository.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.sync.AuthDataSource

class AuthDataProvider(private val request: PSParseDataRequest) : () -> AuthDataSource {
    override fun invoke(): AuthDataSource {
        val component: KoinComponent = request
        // Scoped components read from their own scope, and all others fall back to the root scope.
        return when (component) {
            is KoinScopeComponent -> component.scope.get(
                AuthDataSource::class,
                null,
                null
            )
            else -> component.getKoin().scopeRegistry.rootScope.get(
                AuthDataSource::class,
                null,
                null
            )
        }
    }
}
