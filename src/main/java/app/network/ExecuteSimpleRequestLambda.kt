package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Executes the request for [path] and emits the response to [collector].
 */
suspend fun executeSimpleRequestLambda(
    collector: FlowCollector<Response<ResponseBody>>,
    service: RecordingController,
    path: String
) {
    // execute() blocks the calling thread; run this only from a background dispatcher.
    collector.emit(
        service.api.fetch(path).execute()
    )
}
