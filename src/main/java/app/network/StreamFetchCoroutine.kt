package app.network

import callbacks.SdkErrorCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs the paged request on IO. Errors go via [SdkErrorSuspend]; the response goes to
 * [ResponseHandlingCollector].
 */
internal suspend fun fetchStream(cs: CoroutineScope, repository: RecordingController, pageNumber: Int, pageType: Int, url: String, callback: SdkErrorCallback) {
    // Only the pagination request runs on IO. onCompletion receives null when the flow completes
    // normally, or the throwable; the collector runs in the caller's context.
    repository.paginationPagesCount(pageNumber, pageType, url)
        .flowOn(Dispatchers.IO)
        .onCompletion { SdkErrorSuspend(it, callback) }
        .collect(ResponseHandlingCollector(cs, callback))
}
