/*
 * Wraps a blocking query(path, filters) call in a cold flow, so each collection sends a new
 * request and emits one raw response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import okhttp3.ResponseBody

class QueryRequestProducer(
    private val repository: PsApiRepository,
    private val path: String,
    private val filters: Map<String, String>
) {
    fun produce(): Flow<Response<ResponseBody>> = flow {
        emit(repository.psApiInterface.query(path, filters).execute())
    }
}
