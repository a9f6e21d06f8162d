/*
 * Runs fetchActorResponseFlow on Dispatchers.IO, sends any upstream exception to the callback's
 * onError, and passes each response to an ErrorRelayEcho built from this scope and callback.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.fetchActorFlow(
    repository: PsApiRepository,
    query: String,
    collector: FavouriteCallback
) {
    val responses = fetchActorResponseFlow(repository, query).flowOn(
        Dispatchers.IO
    )

    val guardedResponses = responses.catch { error -> collector.onError(error) }

    guardedResponses.collect(ErrorRelayEcho(this, collector))
}
