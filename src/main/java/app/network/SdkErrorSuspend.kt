/*
 * Serves as a flow catch handler that forwards any caught throwable to the callback, ignoring the
 * collector and emitting nothing.
 */
package app.network

import callbacks.SdkErrorCallback
import kotlinx.coroutines.flow.FlowCollector

class SdkErrorSuspend(
    private val callback: SdkErrorCallback
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback.onSdkError(error)
    }
}
