package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callbacks.SdkErrorListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import exceptions.NetworkException

/**
 * Answer of a user cloud account call, handed on on the main thread: the body reaches the success
 * listener with 200. A server's refusal is code 27 with its message; a call that failed on the way is code 1.
 */
class LoginCloudUserCallback(private val request: PULoginRequest) : SdkErrorListener {
    override fun onSdkError(t: Throwable) {
        launchOnMain { request.hErrorListener?.invoke(if (t is NetworkException) PSCloudError(t, 1) else PSCloudError(t, 27, t.message)) }
    }

    override fun onSdkResponse(o: Any?) {
        launchOnMain { request.hSuccessListener?.invoke(200, o.toString()) }
    }
}
