package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the request for [path] with [params] on the IO dispatcher, routes
 * failures through [FavouriteTransform] and collects the response under the
 * given scope.
 */
internal class SuspendingRequestCollector(
    private val repository: RequestRepository,
    private val path: String,
    private val params: Map<String, Any?>,
    private val callback: FavouriteCallback,
) : suspend (CoroutineScope) -> Unit {
    /**
     * flowOn moves only the request above it onto IO. catch comes after it so request failures
     * reach the callback; errors thrown while collecting are not caught.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        flow(HeaderedRequestFlow(repository, path, params))
            .flowOn(Dispatchers.IO)
            .catch(FavouriteTransform(callback))
            .collect(UserProfileCollector(scope, callback))
    }
}
