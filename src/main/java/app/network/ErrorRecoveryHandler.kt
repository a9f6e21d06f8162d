package app.network

import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Reports [error] to [cb] on the main thread.
 */
internal suspend fun handleError(cb: SdkCallback, error: Throwable) {
    // The error reaches cb on the main thread, whatever dispatcher calls this function.
    launchOnMain {
        cb.onSdkError(error)
    }
}
