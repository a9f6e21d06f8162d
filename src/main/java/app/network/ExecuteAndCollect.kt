/*
 * Runs the watchlist request flow on Dispatchers.IO and collects its single response with a
 * ModelCollector. Upstream exceptions go to onSdkError; exceptions thrown by the collector itself
 * are not caught here.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.executeAndCollect(
    repository: PsRepository,
    url: String,
    callback: SdkCallback
) {
    ExecuteStringRequest(repository, url)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ModelCollector(callback))
}
