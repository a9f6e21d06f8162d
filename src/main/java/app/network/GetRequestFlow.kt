/*
 * Calls the repository's get for the path synchronously inside a cold flow, so each collection
 * emits one response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class GetRequestFlow(
    private val repository: PsRepository,
    private val path: String
) {
    fun asFlow(): Flow<Response<ResponseBody>> = flow {
        emit(repository.apiInterface.get(path).execute())
    }
}
