package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Executes the request for [path] and emits the response to [collector].
 */
suspend fun executeRequestLambda(
    collector: FlowCollector<Response<ResponseBody>>,
    service: CachedRepository,
    path: String
) {
    // execute() blocks the calling thread; apiCallLambda runs it on IO via flowOn.
    collector.emit(
        service.api.get(path).execute()
    )
}
