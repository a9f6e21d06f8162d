/*
 * Runs a mapped request built from a query and parameter map as a flow, executing it on IO,
 * routing thrown errors to ErrorRelayHotel and each response to RawResponseCollector2, both using
 * one SdkErrorListener.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MapFlowLoadSuspend(
    private val repository: LoginResponseHandler,
    private val query: String,
    private val params: Map<String, String>,
    private val callback: SdkErrorListener
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // catch follows flowOn, so it handles exceptions from the request side; exceptions thrown
        // inside the collector are not caught by it.
        MappedRequestFlow(repository, query, params).asFlow()
            .flowOn(Dispatchers.IO)
            .catch(ErrorRelayHotel(callback))
            .collect(
                RawResponseCollector2(scope, callback)
            )
    }
}
