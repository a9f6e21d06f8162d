package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import decoder.StringDecoder
import exceptions.NetworkException

class GetProfileByIdCallback(private val request: PMediaMCloudLoginRequest): FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        // A NetworkException becomes code 27 with its message; any other throwable becomes code 1.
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
     * A String response is sent to the success listener with 200. If decoding throws, the error
     * listener gets code 26 with the exception message. A null or non-String response skips
     * decoding and gives code 0.
     */
    override fun onSdkResponse(response: Any?) {
        (response as? String)?.also { raw ->
            try {
                // Falls back to the raw response when it cannot be decoded.
                StringDecoder.decode(raw)?.let { request.hSuccessListener?.invoke(200, it) }
                    ?: request.hSuccessListener?.invoke(200, raw)
            }catch (e: Exception){
                request.hErrorListener?.invoke(
                    PSCloudError(Throwable(e.localizedMessage),
                        26, e.localizedMessage))
            }
        } ?: request.hErrorListener?.invoke(PSCloudError(Throwable(), 0))
    }
    override fun onSdkToken(token: String) {
    }

}
