/*
 * Applies a cloud playlist login response: parses the body as JSON, copies fields from its data
 * object onto the connection model, saves that model through the connection DAO, then reports a
 * code to hSuccessListener chosen by login type. Nothing is returned, so the listener is the only
 * outcome signal, and any exception moves control to the catch block.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.db.dao.PlaylistSyncHelper
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.json.JSONObject

suspend fun PlaylistLoginResponseHandler(
    responseBody: Any?,
    connectionInfoModel: ConnectionInfoModel?,
    request: PUPlaylistRequest){

    try {
        // A body that is not a String throws ClassCastException and malformed JSON throws
        // JSONException; both end in the catch block.
        val jsonObject = JSONObject(responseBody as String)
        // A missing or non-object data key gives null, which skips the copy below but still saves
        // the model and reports success.
        val data = jsonObject.optJSONObject("data")

        // Handling response body
        if (connectionInfoModel != null && data != null) {
            connectionInfoModel.userId = data.optString("user_id")
            connectionInfoModel.playlistName = data.optString("playlist_name")
            connectionInfoModel.userPlaylistType = data.optString("type")
            connectionInfoModel.resellerCode = data.optString("reseller_code")
            // A missing id becomes "0"; missing string keys become empty strings through
            // optString.
            connectionInfoModel.playlistId = data.optInt("id", 0).toString()
            connectionInfoModel.apply { isLocal = false }
        }

        // Saving in database
        connectionInfoModel?.let {
            val r= request.psDatabase.connectionInfoDao()
            with(PlaylistSyncHelper) { r.saveConnectionWithDefaults(it) }
        }

        // XSTREAM and DNS_LOGIN report 200, while M3U and every other type report 1; a null model
        // also lands in else and reports 1.
        when (connectionInfoModel?.loginType) {
            PSLoginType.XSTREAM -> {
                request.hSuccessListener?.invoke(200 , "")
            }

            PSLoginType.DNS_LOGIN -> {
                request.hSuccessListener?.invoke(200 , "")
            }

            PSLoginType.M3U -> {
                request.hSuccessListener?.invoke(1 , "")
            }

            else -> {
                request.hSuccessListener?.invoke(1 , "")
            }
        }
    } catch (e: Exception) {
        e.localizedMessage
        // Any failure, including one thrown by the listener above, is reported with the error codes
        when (connectionInfoModel?.loginType) {
            // On failure every type reports 2, a code no success uses.
            PSLoginType.XSTREAM -> {
                request.hSuccessListener?.invoke(2 , "")
            }

            PSLoginType.DNS_LOGIN -> {
                request.hSuccessListener?.invoke(2 , "")
            }

            PSLoginType.M3U -> {
                request.hSuccessListener?.invoke(2 , "")
            }

            else -> {
                request.hSuccessListener?.invoke(2 , "")
            }
        }
    }

}
