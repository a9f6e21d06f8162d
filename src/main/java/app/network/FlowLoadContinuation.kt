/*
 * Fetches a URL through fetchRawFlow on the IO dispatcher, reports upstream exceptions to the
 * listener and passes each Response to ResponseCollector3.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun ApiRepository.loadFlow(
    scope: CoroutineScope,
    url: String,
    callback: SdkErrorListener,
) {

    fetchRawFlow(url).flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ResponseCollector3(scope, callback))
}
