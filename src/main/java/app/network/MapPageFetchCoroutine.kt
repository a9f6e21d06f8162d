/*
 * Runs a single API fetch as a cold flow and reports the outcome to a FavouriteCallback.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

object MapPageFetchCoroutine {
    suspend operator fun invoke(
        scope: CoroutineScope,
        repository: PsApiRepository,
        url: String,
        params: Map<String, String>,
        callback: FavouriteCallback
    ) {
        // flowOn moves the upstream request onto the IO dispatcher; catch sees only upstream
        // exceptions, so failures in the collector are not relayed.
        flow<Response<ResponseBody>> { ApiCallFlow(this, repository, url, params) }
            .flowOn(Dispatchers.IO)
            .catch { error -> ErrorRelay(this, error, callback) }
            .collect(StringResponseCollector(scope, callback))
    }
}
