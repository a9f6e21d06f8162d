package app.sync

import login.ConnectionBuilder

/** Login with code (and the DNS-code mode): the server's playlists are saved. */
suspend fun LoginResolverLoader(body: String, builder: ConnectionBuilder, authData: AuthDataSource, callback: (Int) -> Unit) =
    authData.savePlaylists(body, builder, callback)
