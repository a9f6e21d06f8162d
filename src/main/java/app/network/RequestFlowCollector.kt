/*
 * Runs ExecuteStringRequest for the id on Dispatchers.IO, passes each value to ErrorRelayOscar and
 * collects with Base64ResponseCollector, using the same callback at both steps.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class RequestFlowCollector(
    private val callback: SdkCallback,
    private val repository: PsRepository,
    private val id: String,
) {
    suspend fun run() {
        ExecuteStringRequest(repository, id)
            .flowOn(Dispatchers.IO)
            .onEach(ErrorRelayOscar(callback))
            .collect(Base64ResponseCollector(callback))
    }
}
