/*
 * Supplies a flow body as an extension on FlowCollector. It runs the bulk favourite call with
 * suppress and the request, then emits the single Retrofit response to whichever collector runs
 * it.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Flow body that executes the bulk favourite request and emits its response.
 */
class BulkFavouriteContinuation(
    private val repository: PsApiRepository,
    private val suppress: String,
    private val bulkFavouriteRequest: BulkFavouriteRequest,
) {
    /**
     * execute() blocks the calling thread, so the caller must choose the dispatcher, and network
     * failures propagate as exceptions rather than being emitted.
     */
    suspend fun FlowCollector<Response<ResponseBody>>.collectBulkFavourite() {
        val response = repository.psApiInterface
            .bulkFavourite(suppress, bulkFavouriteRequest)
            .execute()
        emit(response)
    }
}
