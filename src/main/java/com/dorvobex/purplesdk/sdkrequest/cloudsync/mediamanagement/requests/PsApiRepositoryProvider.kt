/*
 * Resolves the API repository through Koin, using the request's own Koin scope when it has one and
 * the global Koin container otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.network.PsApiRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal fun psApiRepositoryProvider(
    request: PMediaMCloudLoginRequest,
): PsApiRepository {
    val component: KoinComponent = request
    if (component is KoinScopeComponent) {
        return component.scope.get<PsApiRepository>()
    }
    return component.getKoin().get<PsApiRepository>()
}
