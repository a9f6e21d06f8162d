/*
 * A cold flow that runs fetchHeader on each collection and emits the single result.
 */
package app.network

import kotlinx.coroutines.flow.flow

fun fetchHeaderFlow(
    repository: PsApiRepository,
    query: String,
    params: Map<String, String>
) = flow {
    emit(repository.psApiInterface.fetchHeader(query, params).execute())
}
