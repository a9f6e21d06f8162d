/*
 * Serves as a flow builder block that makes one blocking simple call for a path and emits its
 * response once.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ExecuteSimpleSuspend(
    private val repository: PsApiRepository,
    private val path: String
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // Thrown IO errors from execute() propagate out of the flow instead of being emitted.
        val response = repository.psApiInterface.simpleCall(path).execute()
        collector.emit(response)
    }
}
