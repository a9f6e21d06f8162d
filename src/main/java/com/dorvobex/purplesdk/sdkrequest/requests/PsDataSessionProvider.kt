package com.dorvobex.purplesdk.sdkrequest.requests

import org.koin.core.annotation.KoinInternalApi
import session.PsDataSession
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Supplies a PsDataSession from Koin for a PSCodeModeConfigurationsRequest, taking it from the
 * request's own scope when that request is a KoinScopeComponent and from Koin's root scope in
 * every other case.
 */
@OptIn(KoinInternalApi::class)
class PsDataSessionProvider(val request:PSCodeModeConfigurationsRequest): Function0<PsDataSession> {
    override fun invoke(): PsDataSession{
        val component: KoinComponent = request
        return when (component) {
            is KoinScopeComponent -> component.scope.get(PsDataSession::class, null, null)
            else -> component.getKoin().scopeRegistry.rootScope.get(PsDataSession::class, null, null)
        }
    }
}
