/*
 * Runs one request as a cold flow: ExecuteCallSuspend makes the call and emits the response,
 * ModelErrorTransform handles failures and ModelResponseCollector receives the result.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds and runs the request flow for [path], reporting a model response.
 */
internal class ModelRequestCollector(
    private val repository: LoginResponseHandler,
    private val path: String,
    private val callback: SdkErrorListener,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves the blocking execute() inside ExecuteCallSuspend onto the IO dispatcher,
        // while collection stays in the caller's context.
        flow(ExecuteCallSuspend(repository, path))
            .flowOn(Dispatchers.IO)
            .catch(ModelErrorTransform(callback))
            .collect(ModelResponseCollector(scope, callback))
    }
}
