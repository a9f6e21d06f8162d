/*
 * Sends a POST body to a path as a flow on IO; thrown errors go to ErrorFallbackFlow and responses
 * to ResponseCollector, and both also receive the repository and token.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class PostFlowSuspend(
    private val repository: PsRepository,
    private val path: String,
    private val body: RequestBody,
    private val token: String,
    private val callback: SdkCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The token is not passed to the request flow here; only the error and response handlers
        // receive it.
        PostRequestFlow(repository, path, body).asFlow()
            .flowOn(Dispatchers.IO)
            .catch(ErrorFallbackFlow(callback, repository, token))
            .collect(
                ResponseCollector(scope, callback, token, repository)
            )
    }
}
