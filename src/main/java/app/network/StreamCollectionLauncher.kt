/*
 * Posts the request's URL and body on the IO dispatcher and collects the result with a
 * RemoteRepository. Failures go to an ErrorRecoveryHandler2 built with the same index, request and
 * items.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class StreamCollectionLauncher(
    private val index: Int,
    private val callback: SdkCallback,
    private val request: DnsInfoModel,
    private val repository: CachedRepository,
    private val items: List<Any>,
) {
    suspend fun run(scope: CoroutineScope) {
        // URL and body are read once, before the flow is built, and reused for the post.
        val postUrl = request.postUrl
        val postBody = request.postBody
        flow {
            emit(repository.postRequest(postUrl, postBody))
        }.flowOn(Dispatchers.IO)
            .catch { ErrorRecoveryHandler2(index, callback, request, repository, items).invoke(it) }
            .collect(RemoteRepository(scope, callback, request, repository, index, items))
    }
}
