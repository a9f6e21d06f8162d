package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/** End of a switch, on the main thread: 5 is success, anything else that error code. */
internal class SwitchPlaylistCompleteListener(private val request: PSSwitchPlaylistRequest) : (Int) -> Unit {
    override fun invoke(status: Int) {
        launchOnMain {
            if (status == 5) request.hSuccessListener?.invoke(5)
            else request.hErrorListener?.let { ErrorNotifier.notifyError(null, status, it) }
        }
    }
}
