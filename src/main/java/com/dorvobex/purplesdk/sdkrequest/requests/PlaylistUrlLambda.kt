/*
 * Once a playlist URL and name are known, builds a PlaylistAuthCallback for the request and
 * connection. It then launches the playlist login coroutine on the auth data source's scope, which
 * reports back through that callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.sync.PlaylistLoginCoroutine
import login.ConnectionBuilder
import kotlinx.coroutines.launch

internal class PlaylistUrlLambda(private val request: PSLoginRequest, private val callback: ConnectionBuilder) : Function2<String, String, Unit> {

    override fun invoke(url : String, playlistName : String) {

        val authDataSource = request.getPsAuthData()
        val authCallback = PlaylistAuthCallback(
            request,
            callback,
            url,
            playlistName
        )

        authDataSource.scope.launch(block = PlaylistLoginCoroutine(playlistName, url, authDataSource, authCallback))
    }
}
