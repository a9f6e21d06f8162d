package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

/**
 * Runs a filtered search request on IO. Request errors go to [callback]; the response goes
 * through [ApiResponseCollector].
 */
internal suspend fun filteredSearch(cs: CoroutineScope, repository: ApiRepository, endod: String, decoded: Map<String, String>, callback: SdkErrorListener) {
    // Only the upstream search request runs on IO; catch sees its failures, and the collector
    // runs in the caller's context.
    repository.fetchFilterdSearch(endod, decoded)
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect(ApiResponseCollector(cs, callback))
}
