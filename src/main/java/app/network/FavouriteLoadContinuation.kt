/*
 * Loads favourites for a URL: avatarListFlow runs on the IO dispatcher, its exceptions go to the
 * callback, and FavouriteResponseCollector consumes the Response.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun PsApiRepository.loadFavourites(
    scope: CoroutineScope,
    url: String,
    callback: FavouriteCallback,
) {

    avatarListFlow(url).flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(FavouriteResponseCollector(scope, callback))
}
