package app.network

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Emits the answer of a GET of [query] on the user cloud. */
internal class StreamTypeRequest(private val repository: ApiRepository, private val query: String) {
    suspend fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(repository.api.getSyncItems(query).execute())
    }
}
