/*
 * Looks up an AuthDataSource from Koin through the switch-playlist request each time the function
 * object is invoked.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.sync.AuthDataSource
import org.koin.core.component.get

internal class ResolvePlaylistRepository(
    private val request: PSSwitchPlaylistRequest,
) : () -> AuthDataSource {
    override fun invoke(): AuthDataSource {
        return request.get()
    }
}
