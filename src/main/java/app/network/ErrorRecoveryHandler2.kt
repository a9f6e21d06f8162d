package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.flow.FlowCollector

/**
 * On failure, retries with [handler] if it has a URL; otherwise reports the
 * error once the last entry of [items] has failed.
 */
internal class ErrorRecoveryHandler2(
    private val handler: DnsInfoModel,
    private val repository: PsRepository,
    private val index: Int,
    private val items: List<DnsInfoModel>,
    private val callback: SdkCallback,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // A non-empty URL means another attempt, and isLast tells loadAuthorized whether this is
        // the final entry. Earlier entries with empty URLs fail silently.
        if (handler.getUrl.length > 0) {
            repository.loadAuthorized(
                handler = handler,
                isLast = index == items.size - 1,
                callback = callback,
            )
        } else if (index == items.size - 1) {
            // Only the last index reports the cause, and only when its URL is empty.
            callback.onSdkError(cause)
        }
    }
}
