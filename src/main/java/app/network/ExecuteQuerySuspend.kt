/*
 * Serves as a flow builder block that makes one blocking query call for a path and emits the
 * response once.
 */
package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ExecuteQuerySuspend(
    private val repository: PsApiRepository,
    private val path: String
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // execute() blocks, which is why FlowLoadSuspend applies flowOn(Dispatchers.IO) to this
        // flow.
        val response = repository.psApiInterface.queryCall(path).execute()
        collector.emit(response)
    }
}
