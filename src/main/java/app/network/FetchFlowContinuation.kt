/*
 * Builds a cold flow that, when collected, executes one fetchUrl call synchronously and emits its
 * Response.
 */
package app.network

import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

fun PsApiRepository.fetchFlow(url: String, method: HashMap<String, String>) =
    flow<Response<ResponseBody>> {
        emit(psApiInterface.fetchUrl(url, method).execute())
    }
