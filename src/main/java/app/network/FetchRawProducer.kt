/*
 * Wraps a blocking fetchRaw call on ApiRepository in a cold flow, and each collection emits one
 * fresh raw response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class FetchRawProducer(private val repository: ApiRepository, private val id: String) {
    fun produce(): Flow<Response<ResponseBody>> = flow {
        emit(repository.apiInterface.fetchRaw(id).execute())
    }
}
