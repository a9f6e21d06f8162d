/*
 * Builds a cold flow that, on each collection, synchronously executes the watchlist call for the
 * endpoint and emits its one response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

fun ExecuteStringRequest(repository: PsRepository, endpoint: String): Flow<Response<String>> = flow {
    emit(repository.api.getWatchlist(endpoint).execute())
}
