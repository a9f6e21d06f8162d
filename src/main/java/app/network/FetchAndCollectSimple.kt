/*
 * Collects fetchFlow's output with a MediaResponseCollector, running the upstream on
 * Dispatchers.IO. Upstream exceptions reach the callback's onSdkError; exceptions thrown inside
 * the collector propagate to the caller.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchAndCollectSimple(
    repository: PsApiRepository,
    url: String,
    callback: FavouriteCallback
) {
    fetchFlow(repository, url)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(MediaResponseCollector(this, callback))
}
