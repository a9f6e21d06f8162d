/*
 * Resolves an AuthDataSource through Koin, using the request's own scope when it is a
 * KoinScopeComponent and otherwise the root scope of its Koin instance.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.annotation.KoinInternalApi
import app.sync.AuthDataSource
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class AuthDataKoinLambda(private val request: PSLoginRequest) : Function0<AuthDataSource> {
    override fun invoke(): AuthDataSource = if (request is KoinScopeComponent) request.scope.get() else request.getKoin().scopeRegistry.rootScope.get()
}
