/*
 * Finishes a cloud playlist fetch by handing the request a list to merge with local connections. A
 * reply is parsed as JSON into a PlaylistResponse, and its data becomes that list.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import callbacks.SdkErrorListener
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.PlaylistResponse

internal class GetPlaylistCloudUserCallback(private val request: PUPlaylistRequest) : SdkErrorListener {

    override fun onSdkError(failureCause: Throwable) {
       // A failed call is not reported as an error; the listing goes ahead with local connections
       // only.
       request.fetchLocalAndCloudConnection(emptyList())
    }
    override fun onSdkResponse(response: Any?) {
        //Getting the user playlist response handles here
        try {
            val gson = Gson().fromJson(
                response.toString(),
                PlaylistResponse::class.java
            )
            request.fetchLocalAndCloudConnection(gson.data)
       } catch (e: Exception) {
            e.printStackTrace()
            // Only a reply that cannot be parsed reaches the error listener, with code 24.
            request.hErrorListener?.invoke(PSCloudError(e, 24))
        }
    }

}
