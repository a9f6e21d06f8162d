/*
 * Runs one request as a cold flow that MapFetchFlow fills, fetching on the IO dispatcher, with
 * MapErrorTransform handling failures and ErrorResponseCollector receiving the result.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds and runs the request flow for [path] with [params].
 */
internal class MapRequestCollector(
    private val repository: LoginResponseHandler,
    private val path: String,
    private val params: Map<String, Any?>,
    private val callback: SdkErrorListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // catch follows flowOn, so it sees fetch failures from the IO side but not exceptions
        // thrown by the collector.
        flow(MapFetchFlow(repository, path, params))
            .flowOn(Dispatchers.IO)
            .catch(MapErrorTransform(callback))
            .collect(ErrorResponseCollector(scope, callback))
    }
}
