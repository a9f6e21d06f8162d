/*
 * Adapts a rename call to a single status handler. On error the handler gets an empty string; on
 * success it gets the decoded String response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import decoder.StringDecoder

class RenameUpdateCallback(private val handleLocalRename:(String)->Unit):FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        handleLocalRename.invoke("")
    }
    override fun onSdkResponse(response: Any?) {
        // The status is empty when the response is not a String or decodes to null. When decoding
        // throws, it is the exception's message, or empty if that message is null.
        val decoded =  try {
            val decodedString = (response as? String)?.let { StringDecoder.decode(it) }
            decodedString?:""
        } catch (e: Exception) {
            e.localizedMessage?:""
        }
        handleLocalRename.invoke(decoded)
    }
    override fun onSdkToken(token: String) {
    }

}
