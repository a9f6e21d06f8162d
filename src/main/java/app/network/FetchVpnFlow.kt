/*
 * A cold flow that runs fetchVpnModel on apiService on each collection and emits one result.
 */
package app.network

import kotlinx.coroutines.flow.flow

fun fetchVpnFlow(
    repository: PsRepository,
    query: String
) = flow {
    emit(repository.apiService.fetchVpnModel(query).execute())
}
