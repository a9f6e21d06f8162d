package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Executes the API call with HashMap parameters and emits the response.
 */

internal suspend fun FlowCollector<Response<ResponseBody>>.HashMapApiCallFlow(
    cloudApi: PsApiRepository,
    deviceKey: String,
    params: HashMap<String, String>
) {
    // execute() blocks the current thread until the response arrives; I/O failures propagate as
    // exceptions into the flow.
    emit(cloudApi.psApiInterface.requestWithHashMap(deviceKey, params).execute())
}
