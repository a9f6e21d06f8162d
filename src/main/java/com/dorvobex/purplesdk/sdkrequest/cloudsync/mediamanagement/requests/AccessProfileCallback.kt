/*
 * Handles the access-profile cloud result for a PMediaMCloudLoginRequest. Errors go to its error
 * listener. A successful AccessProfileModel is first saved to the local profile store and then
 * passed to the success listener with 200.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import exceptions.NetworkException

class AccessProfileCallback(private val request: PMediaMCloudLoginRequest): FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        // A NetworkException maps to code 27 and carries its message; any other throwable maps to
        // code 1.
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
    override fun onSdkResponse(response: Any?) {
        // The unchecked cast means a null or differently typed response throws here, before either
        // listener runs.
        request.updateLocalUserProfile(response as AccessProfileModel)
        request.hSuccessListener?.invoke(200, response)
    }
    override fun onSdkToken(token: String) {
    }
}
