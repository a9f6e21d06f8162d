/*
 * Posts a MAC id and key as multipart form fields and hands the response to PerformLoginCallback
 * to finish the login.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import login.ConnectionBuilder
import okhttp3.MultipartBody

class FetchMacKeyPlaylistAction(private val request: PSLoginRequest,private  val listener: ConnectionBuilder) :(String,String)->Unit {

    override fun invoke(macId: String, macKey: String) {
        // Dev mode swaps the config's mackey URL for a fixed development endpoint, and no progress
        // listener is passed.
        request.getPsApiRepository().postRequest(url = if (PurpleSDK.isDevModeOn()) "https://dev.login.example/api/playlistByMacKey" else request.getPsData().config.mackey, body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("mac_id", macId).addFormDataPart("mac_key", macKey).build(), listener = null, callback = PerformLoginCallback(request, listener))
    }
}
