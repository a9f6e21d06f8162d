/*
 * Collects loadFlow's output with a PlansResponseCollector on the caller's coroutine, running the
 * upstream on Dispatchers.IO. Upstream exceptions reach onSdkError; exceptions thrown inside the
 * collector are not caught.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchAndCollect(
    repository: LoginResponseHandler,
    url: String,
    callback: SdkErrorListener
) {
    loadFlow(repository, url)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(PlansResponseCollector(this, callback))
}
