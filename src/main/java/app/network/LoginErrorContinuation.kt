package app.network

import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the error to [SdkCallback.onSdkError] on the main thread when [notifyOnMain] is set.
 */
class LoginErrorContinuation(
    private val notifyOnMain: Boolean,
    private val listener: SdkCallback,
) {
    /**
     * When notifyOnMain is false, nothing is reported and the error goes no further.
     */
    suspend fun FlowCollector<*>.handleError(error: Throwable) {
        if (notifyOnMain) {
            launchOnMain {
                listener.onSdkError(error)
            }
        }
    }
}
