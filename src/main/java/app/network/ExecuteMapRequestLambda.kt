package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Executes the request for [path] with [queries] and emits the response to [collector].
 */
suspend fun executeMapRequestLambda(
    collector: FlowCollector<Response<ResponseBody>>,
    service: PsApiRepository,
    path: String,
    queries: Map<String, Any>
) {
    // execute() blocks the calling thread until the response arrives, so callers should stay off
    // Main.
    collector.emit(
        service.api.getWithParams(path, queries).execute()
    )
}
