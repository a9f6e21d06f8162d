/*
 * Runs a query request as a flow: the call executes on the IO dispatcher, thrown errors go to
 * ErrorRelayQuebec and responses to HistoryResponseCollector, both reporting through one
 * FavouriteCallback.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FlowLoadSuspend(
    private val repository: PsApiRepository,
    private val query: String,
    private val callback: FavouriteCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn affects only upstream, so the blocking execute() runs on IO while collection
        // stays in the invoking coroutine's context.
        flow(ExecuteQuerySuspend(repository, query))
            .flowOn(Dispatchers.IO)
            .catch(ErrorRelayQuebec(callback))
            .collect(
                HistoryResponseCollector(scope, callback)
            )
    }
}
