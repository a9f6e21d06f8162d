package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import exceptions.AuthException
import exceptions.NetworkException

class LoginCallback(private val request: PMediaMCloudLoginRequest):FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        // The checks run in order: NetworkException gives code 27, AuthException gives 30, and
        // anything else gives 1. Only the first two carry the throwable's message.
        if (throwable is NetworkException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    throwable,
                    27,
                    throwable.message
                )
            )
        } else {
            if (throwable is AuthException) {
                request.hErrorListener?.invoke(
                    PSCloudError(
                        throwable,
                        30,
                        throwable.message
                    )
                )
            } else {
                request.hErrorListener?.invoke(PSCloudError(throwable, 1))
            }
        }
    }
    /**
     * A null or non-String response goes to the error listener with code 0 instead of the success
     * listener.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.let { request.hSuccessListener?.invoke(1, it) }
            ?: request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }
    override fun onSdkToken(token: String) {
    }
}
