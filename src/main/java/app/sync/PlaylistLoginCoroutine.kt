package app.sync

import kotlinx.coroutines.CoroutineScope

/** M3U login: the playlist URL must answer with an M3U playlist; [callback] gets -1 or the error code. */
fun PlaylistLoginCoroutine(playlistName: String, url: String, authData: AuthDataSource, callback: (Int) -> Unit): suspend CoroutineScope.() -> Unit =
    { callback(authData.checkPlaylist(url)) }
