/*
 * Runs ExecuteRequest on the IO dispatcher and collects its response with StringResponseHandler in
 * the caller's context. Exceptions from the request reach onSdkError.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class SearchResultFlow(
    private val repository: LoginResponseHandler,
    private val query: String,
    private val params: Map<String, String>,
    private val callback: SdkErrorListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        flow(ExecuteRequest(repository, query, params)::invoke)
            .flowOn(Dispatchers.IO)
            .catch { e -> callback.onSdkError(e) }
            .collect(StringResponseHandler(scope, callback))
}
