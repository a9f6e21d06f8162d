/*
 * Runs fetchWithQuery with the path and query map as a synchronous call inside a cold flow, on
 * whatever context collects it.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class MappedRequestFlow(
    private val api: LoginResponseHandler,
    private val path: String,
    private val query: Map<String, String>
) {
    fun asFlow(): Flow<Response<ResponseBody>> = flow {
        emit(api.psApiInterface.fetchWithQuery(path, query).execute())
    }
}
