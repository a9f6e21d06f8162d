/*
 * Runs one request for the path through ApiFetchFlow on the IO dispatcher and hands the response
 * to FavouriteResponseCollector.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class CollectAndForwardFlow(
    private val repository: PsApiRepository,
    private val path: String,
    private val listener: FavouriteCallback
) {
    suspend fun collectInto(scope: CoroutineScope) {
        ApiFetchFlow(repository, path).asFlow()
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                listener.onSdkError(cause)
            }
            .collect(FavouriteResponseCollector(scope, listener))
    }
}
