/*
 * Resolves the PSDatabase from Koin, using the playlist request's own scope when it implements
 * KoinScopeComponent and the root scope otherwise, with no qualifier or parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import org.koin.core.annotation.KoinInternalApi
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.koin.core.component.KoinScopeComponent

@OptIn(KoinInternalApi::class)
class DatabaseResolver(private val playlistRequest: PMediaMCloudPlaylistRequest) : () -> PSDatabase {
    override fun invoke(): PSDatabase = when (playlistRequest) {
        is KoinScopeComponent -> playlistRequest.scope
        else -> playlistRequest.getKoin().scopeRegistry.rootScope
    }.get(PSDatabase::class, null, null)
}
