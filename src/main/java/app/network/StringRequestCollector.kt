/*
 * Runs one request through the flow from fetchCallFlow, with the fetch on the IO dispatcher,
 * failures handled by StringErrorTransform and the result collected by ApiResponseCollector in the
 * caller's context.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds and runs the request flow for [path], reporting a string response.
 */
internal class StringRequestCollector(
    private val repository: LoginResponseHandler,
    private val path: String,
    private val callback: SdkErrorListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // invoke suspends until this flow completes.
        fetchCallFlow(repository, path)
            .flowOn(Dispatchers.IO)
            .catch(StringErrorTransform(callback))
            .collect(ApiResponseCollector(scope, callback))
    }
}
