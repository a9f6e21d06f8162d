package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import org.koin.core.annotation.KoinInternalApi
import session.PsDataSession
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class RepositoryResolver(private val loginRequest: PMediaMCloudLoginRequest) : () -> PsDataSession {
    /**
     * Resolves from the request's own Koin scope when it has one, otherwise from the root scope.
     */
    override fun invoke(): PsDataSession = if (loginRequest is KoinScopeComponent) loginRequest.scope.get(
        PsDataSession::class, null, null
    ) else loginRequest.getKoin().scopeRegistry.rootScope.get(
        PsDataSession::class, null, null
    )
}
