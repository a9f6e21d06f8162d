/*
 * Serves as a flow body: invoking it posts the params as form fields and emits the response,
 * blocking while execute() runs.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Emits the answer of a form POST of [params] to [path]. */
internal class MapFetchFlow(
    private val repository: LoginResponseHandler,
    private val path: String,
    private val params: Map<String, Any?>,
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // Null values become empty strings and others use toString(), so 5 is sent as "5".
        collector.emit(repository.psApiInterface.postSyncItems(path, params.mapValues { it.value?.toString().orEmpty() }).execute())
    }
}
