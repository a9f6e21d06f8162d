/*
 * Sends a settings map for one key through the device sync service on the IO dispatcher. The
 * result goes to an ApiCallbackCollector, and any upstream failure goes to an ErrorRelayDelta
 * wrapping the same listener.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class UpdateSettingsFlow(
    private val service: DeviceSyncService,
    private val key: String,
    private val settings: Map<String, Any>,
    private val callback: SdkErrorListener,
) {
    suspend fun run(scope: CoroutineScope) {
        flow {
            emit(service.updateSettings(key, settings))
        }.flowOn(Dispatchers.IO)
            .catch { ErrorRelayDelta(callback).invoke(it) }
            .collect(ApiCallbackCollector(scope, service, callback))
    }
}
