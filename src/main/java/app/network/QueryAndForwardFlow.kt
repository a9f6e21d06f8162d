/*
 * Fetches the path with its query map through QueryFetchFlow on the IO dispatcher and passes the
 * response to SdkResponseCollector.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class QueryAndForwardFlow(
    private val api: LoginResponseHandler,
    private val path: String,
    private val query: Map<String, String>,
    private val listener: SdkErrorListener
) {
    suspend fun collectInto(scope: CoroutineScope) {
        QueryFetchFlow(api, path, query).asFlow()
            .flowOn(Dispatchers.IO)
            .catch { cause -> listener.onSdkError(cause) }
            .collect(SdkResponseCollector(scope, listener))
    }
}
