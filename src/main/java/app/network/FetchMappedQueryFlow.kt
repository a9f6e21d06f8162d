/*
 * Collects fetchQueryResponseFlow into a FavouriteCollector built from this scope and callback.
 * Only the upstream runs on Dispatchers.IO, and any exception it throws goes to onError instead of
 * propagating to the caller.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchMappedQueryFlow(
    repository: PsApiRepository,
    query: String,
    params: Map<String, String>,
    collector: FavouriteCallback
) {
    val responses = fetchQueryResponseFlow(repository, query, params)

    val guardedResponses = responses.flowOn(Dispatchers.IO).catch { error ->
        collector.onError(error)
    }

    guardedResponses.collect(
        FavouriteCollector(this, collector)
    )
}
