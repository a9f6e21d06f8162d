package app.network

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that executes the call for [path] and emits its response.
 */
internal class ExecuteCallSuspend(
    private val service: LoginResponseHandler,
    private val path: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // execute() is a blocking Retrofit call, so callers apply flowOn(Dispatchers.IO) before
        // collecting.
        val response = service.apiInterface.fetchUrl(path).execute()
        collector.emit(response)
    }
}
