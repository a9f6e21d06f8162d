/*
 * A cold flow that executes fetchQuery on psApiInterface on each collection and emits its result.
 */
package app.network

import kotlinx.coroutines.flow.flow

fun fetchQueryFlow(
    repository: PsApiRepository,
    query: String,
    params: Map<String, String>
) = flow {
    emit(repository.psApiInterface.fetchQuery(query, params).execute())
}
