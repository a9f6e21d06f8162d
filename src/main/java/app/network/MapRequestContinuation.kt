package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body that executes the request with the given parameters and emits its response.
 */
class MapRequestContinuation(
    private val binding: ApiClient,
    private val keepTyping: String,
    private val preMapReplacements: Map<String, Any>,
) {
    /**
     * This emits a single response. execute() blocks the calling thread, and its exceptions
     * propagate into the flow.
     */
    suspend fun FlowCollector<Response<ResponseBody>>.collectMapRequest() {
        val response = binding.apiInterface
            .requestWithParams(keepTyping, preMapReplacements)
            .execute()
        emit(response)
    }
}
