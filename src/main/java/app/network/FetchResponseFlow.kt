/*
 * Wraps a synchronous fetch of one path in a cold flow that emits a single response each time it
 * is collected.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class FetchResponseFlow(
    private val api: LoginResponseHandler,
    private val path: String
) {
    fun asFlow(): Flow<Response<ResponseBody>> = flow {
        emit(api.apiInterface.fetch(path).execute())
    }
}
