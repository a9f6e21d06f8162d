/*
 * A cold flow that executes fetchQueryCall on apiInterface on each collection and emits one
 * result.
 */
package app.network

import kotlinx.coroutines.flow.flow

fun fetchQueryCallFlow(
    service: LoginResponseHandler,
    query: String,
    params: Map<String, String>
) = flow {
    emit(service.apiInterface.fetchQueryCall(query, params).execute())
}
