/*
 * Calls getWithParams with the path and parameter map synchronously inside a cold flow, so each
 * collection emits exactly one response.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class MapRequestFlow(
    private val api: PsApiRepository,
    private val path: String,
    private val params: Map<String, String>
) {
    fun asFlow(): Flow<Response<ResponseBody>> = flow {
        emit(api.psApiInterface.getWithParams(path, params).execute())
    }
}
