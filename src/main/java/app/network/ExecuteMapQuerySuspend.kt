/*
 * Serves as a flow builder block that makes one blocking map-query call with a path and parameter
 * map and emits its raw response once.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ExecuteMapQuerySuspend(
    private val repository: PsApiRepository,
    private val path: String,
    private val params: Map<String, String>
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // execute() blocks the calling thread, so this flow needs an IO dispatcher applied through
        // flowOn.
        val response = repository.psApiInterface.mapQueryCall(path, params).execute()
        collector.emit(response)
    }
}
