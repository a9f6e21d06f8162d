package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs a filtered search request on IO. Errors go via [SearchErrorHandler]; the response goes
 * to [SearchResponseCollector].
 */
internal suspend fun filteredSearch(cs: CoroutineScope, repository: ApiRepository, endod: String, decoded: Map<String, String>, callback: SdkErrorListener) {
    // Only the upstream search request runs on IO. onCompletion gets null on normal completion,
    // otherwise the throwable; the collector runs in the caller's context.
    repository.fetchFilterdSearch(endod, decoded)
        .flowOn(Dispatchers.IO)
        .onCompletion { SearchErrorHandler(it, callback) }
        .collect(SearchResponseCollector(cs, repository, callback))
}
