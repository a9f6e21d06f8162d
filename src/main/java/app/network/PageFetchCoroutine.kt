/*
 * Runs one API fetch with HashMap parameters as a cold flow and reports the result to a
 * FavouriteCallback.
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

object PageFetchCoroutine {
    suspend operator fun invoke(
        scope: CoroutineScope,
        repository: PsApiRepository,
        url: String,
        params: HashMap<String, String>,
        callback: FavouriteCallback
    ) {
        // The request runs on Dispatchers.IO via flowOn, while collection stays in the caller's
        // context; upstream exceptions go to ErrorRelayIndia instead of the collector.
        flow<Response<ResponseBody>> { HashMapApiCallFlow(this, repository, url, params) }
            .flowOn(Dispatchers.IO)
            .catch { error -> ErrorRelayIndia(this, error, callback) }
            .collect(ResponseBodyCollector(scope, callback))
    }
}
