/*
 * Collects loadMediaFlow's output with a ResponseBodyCollector, running the upstream on
 * Dispatchers.IO. Upstream exceptions go to onSdkError; exceptions raised by the collector pass
 * through.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchMediaAndCollect(
    repository: PsApiRepository,
    url: String,
    callback: FavouriteCallback
) {
    loadMediaFlow(repository, url)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ResponseBodyCollector(this, callback))
}
