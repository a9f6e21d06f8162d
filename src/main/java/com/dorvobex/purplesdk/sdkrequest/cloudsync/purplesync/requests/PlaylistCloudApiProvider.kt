/*
 * Resolves the ApiRepository for a playlist request from Koin, using the request's own scope when
 * it is a KoinScopeComponent and the root Koin scope otherwise.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import org.koin.core.annotation.KoinInternalApi
import app.network.ApiRepository
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
internal class PlaylistCloudApiProvider(private val request: PUPlaylistRequest):
    Function0<ApiRepository>{
    override fun invoke(): ApiRepository {
        return if (request is KoinScopeComponent) {
            request.scope
        } else {
            // Fallback to global Koin
            request.getKoin().scopeRegistry.rootScope
        }.get(ApiRepository::class, null, null)
    }
}
