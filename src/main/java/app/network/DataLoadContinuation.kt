/*
 * Runs responseBodyFlow for a URL with its upstream on the IO dispatcher, forwards upstream
 * exceptions to the listener, and hands each Response to DeviceResponseCollector.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun LoginResponseHandler.loadData(
    scope: CoroutineScope,
    url: String,
    callback: SdkErrorListener,
) {

    responseBodyFlow(url).flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(DeviceResponseCollector(scope, callback))
}
