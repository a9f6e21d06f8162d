/*
 * Builds the request flow from the url and the query parameter map, runs it on Dispatchers.IO and
 * collects it with an SdkErrorCallbackCollector. Upstream exceptions reach onSdkError; collector
 * exceptions are not caught.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

suspend fun CoroutineScope.fetchWithParamsAndCollect(
    repository: PsApiRepository,
    url: String,
    queryParams: HashMap<String, String>,
    callback: FavouriteCallback
) {
    loadFlowWithParams(repository, url, queryParams)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(SdkErrorCallbackCollector(this, callback))
}
