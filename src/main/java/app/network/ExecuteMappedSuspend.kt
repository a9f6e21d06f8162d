/*
 * Serves as a flow builder block that runs one blocking mapped call through the handler's
 * apiInterface and emits the response.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ExecuteMappedSuspend(
    private val repository: LoginResponseHandler,
    private val path: String,
    private val params: Map<String, String>
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // Network failures throw from execute() and reach any downstream catch, while HTTP error
        // statuses still arrive as an emitted Response.
        val response = repository.apiInterface.mappedCall(path, params).execute()
        collector.emit(response)
    }
}
