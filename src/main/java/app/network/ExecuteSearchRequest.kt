/*
 * Sends the query with the given request body through the search endpoint and blocks until it
 * finishes. It then emits the whole response, success or error, to the collector.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

internal class ExecuteSearchRequest(
    private val repository: PsApiRepository,
    private val query: String,
    private val params: RequestBody,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<ResponseBody>>,
    ) = collector.emit(repository.psApiInterface.search(query, params).execute())
}
