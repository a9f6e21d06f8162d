/*
 * Fetches a URL through urlFetchFlow on the IO dispatcher, reports upstream exceptions to the
 * callback and passes each Response to ResponseSink.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun PsApiRepository.loadList(
    scope: CoroutineScope,
    url: String,
    callback: FavouriteCallback,
) {

    urlFetchFlow(url).flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ResponseSink(scope, callback))
}
