/*
 * Builds ExecuteMapRequestLambda from the repository, path and options, runs its upstream on
 * Dispatchers.IO, passes each value to ErrorRelayJuliet, and collects with
 * AccessProfileResponseHandler using the caller's scope and the same listener.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class MappedRequestLoader(
    private val repository: PsApiRepository,
    private val path: String,
    private val options: Map<String, String>,
    private val listener: FavouriteCallback
) {
    suspend fun load(collector: CoroutineScope) {
        ExecuteMapRequestLambda(repository, path, options)
            .flowOn(Dispatchers.IO)
            .onEach(ErrorRelayJuliet(listener))
            .collect(AccessProfileResponseHandler(collector, listener))
    }
}
