/*
 * Collects fetchHeaderFlow's response, produced on Dispatchers.IO, into a RawResponseCollector for
 * this scope and callback; request failures reach onError, but exceptions thrown inside the
 * collector are not caught.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchMappedFlow(
    repository: PsApiRepository,
    query: String,
    params: Map<String, String>,
    collector: FavouriteCallback
) {
    val responses = fetchHeaderFlow(repository, query, params).flowOn(Dispatchers.IO)

    val guardedResponses = responses.catch { error -> collector.onError(error) }

    guardedResponses.collect(RawResponseCollector(this, collector))
}
