/*
 * Reports the register call's result to the request's listeners. A String response is decoded and
 * passed on with code 4, and every failure becomes an error code.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import decoder.StringDecoder
import exceptions.NetworkException

class RegisterCallback(private val request: PMediaMCloudLoginRequest): FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        // A NetworkException gives code 27 with its message; any other throwable gives code 1.
        if (throwable is NetworkException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    throwable,
                    27,
                    throwable.message
                )
            )
        } else {
            request.hErrorListener?.invoke(PSCloudError(throwable, 1))
        }
    }
    /**
     * A null or non-String response skips decoding and yields code 0.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.also { raw ->
            try {
                // A decode that returns null is reported as code 28 rather than falling back to
                // the raw text, and a decode that throws gives code 26 with the exception message.
                StringDecoder.decode(raw)?.also { request.hSuccessListener?.invoke(4, it) }
                    ?: request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(),
                            28
                        )
                    )
            }catch (e: Exception){
                request.hErrorListener?.invoke(PSCloudError(Throwable(e.localizedMessage), 26, e.localizedMessage))
            }
        } ?: request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }
    override fun onSdkToken(token: String) {
    }
}
