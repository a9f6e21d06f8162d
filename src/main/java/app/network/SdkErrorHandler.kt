/*
 * Called as a suspend function with a collector and an error, it only passes the error to the
 * callback's onSdkError.
 */
package app.network

import callbacks.SdkErrorCallback
import kotlinx.coroutines.flow.FlowCollector

class SdkErrorHandler(val callback: SdkErrorCallback) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        callback.onSdkError(error)
    }
}
