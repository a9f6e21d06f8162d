/*
 * Runs StreamTypeRequest for the query on the IO dispatcher and collects the response with
 * ApiResponseCollector2 in the caller's context. Upstream exceptions are forwarded to onSdkError.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class StreamTypeFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkErrorListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        flow(StreamTypeRequest(repository, query)::invoke)
            .flowOn(Dispatchers.IO)
            .catch { e -> callback.onSdkError(e) }
            .collect(ApiResponseCollector2(scope, callback))
}
