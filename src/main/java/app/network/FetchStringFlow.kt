/*
 * Collects fetchStringResponseFlow into an SdkResponseCollector, with the request running on
 * Dispatchers.IO. An exception from the request goes to the SdkCallback's onError and ends the
 * flow without being rethrown.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchStringFlow(
    dispatcher: SdkCallback,
    repository: PsRepository,
    query: String
) {
    fetchStringResponseFlow(repository, query)
        .flowOn(Dispatchers.IO)
        .catch { error -> dispatcher.onError(error) }
        .collect(SdkResponseCollector(this, dispatcher))
}
