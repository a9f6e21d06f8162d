/*
 * Sends the request body to the path through the repository's post call, synchronously within a
 * cold flow, emitting one response per collection.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class PostRequestFlow(
    private val repository: PsRepository,
    private val path: String,
    private val body: RequestBody
) {
    fun asFlow(): Flow<Response<ResponseBody>> = flow {
        emit(repository.apiInterface.post(path, body).execute())
    }
}
