package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import decoder.StringDecoder

class DeleteProfileCallback(private val request: PMediaMCloudLoginRequest,private val profileId:String,private val uId:Long):FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        request.deleteLocalUserProfile(profileId,uId,"")
    }
    override fun onSdkResponse(response: Any?) {
        // The status is the decoded String. It is empty when the response is not a String or
        // decodes to null, and it is the exception's message when decoding throws.
        val decoded =  try {
            val decodedString = (response as? String)?.let { StringDecoder.decode(it) }
            decodedString?:""
        } catch (e: Exception) {
            e.localizedMessage?:""
        }
        request.deleteLocalUserProfile(profileId,uId,decoded)
    }
    override fun onSdkToken(token: String) {
    }
}
