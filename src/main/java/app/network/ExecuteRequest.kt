/*
 * Runs one blocking request with url and params and emits the response to the collector. It serves
 * as a flow builder block, so flowOn decides which thread it runs on.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ExecuteRequest(
    private val repository: LoginResponseHandler,
    private val url: String,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) =
        collector.emit(repository.apiInterface.request(url, params).execute())
}
