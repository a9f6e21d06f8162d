/*
 * Runs fetchHeaderResponseFlow on Dispatchers.IO and collects it into an SdkErrorCollector in the
 * caller's context. The catch comes after flowOn, so it forwards request exceptions to onError.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchMappedHeaderFlow(
    repository: PsApiRepository,
    query: String,
    params: Map<String, String>,
    collector: FavouriteCallback
) {
    val responses = fetchHeaderResponseFlow(repository, query, params)

    val guardedResponses = responses.flowOn(Dispatchers.IO).catch { error ->
        collector.onError(error)
    }

    guardedResponses.collect(SdkErrorCollector(this, collector))
}
