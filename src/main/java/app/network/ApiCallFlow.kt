package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Executes the API call with the given parameters and emits the response.
 */

internal suspend fun FlowCollector<Response<ResponseBody>>.ApiCallFlow(
    cloudApi: PsApiRepository,
    deviceKey: String,
    params: Map<String, String>
) {
    // execute() is a synchronous Retrofit call that blocks the thread until the response arrives;
    // I/O failures propagate as exceptions.
    emit(cloudApi.psApiInterface.requestWithMap(deviceKey, params).execute())
}
