/*
 * Acts as a callback that takes an integer status: -1 continues the login flow, and any other
 * value goes as the error code to the request's hErrorListener, if one is set. On -1 with cloud
 * sync on, the loginType of the ConnectionBuilder picks the path: a cloud upload of a map built
 * from the request's connectionInfo, a direct success report, or updateLocalUserPlaylist.
 * updateLocalUserPlaylist is also the path whenever cloud sync is off.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import login.ConnectionBuilder
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

internal class CloudSyncResultListener(
    private val listener: ConnectionBuilder,
    private val request: PSLoginRequest,
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        if (it == -1) {
            if (PurpleSDK.isCloudSyncOn()) {
                // XSTREAM always uploads, adding playlist_id only when known; other login types
                // are saved locally only.
                if (listener.loginType != null &&
                    listener.loginType == PSLoginType.XSTREAM
                ) {
                    // Each value comes from toString(), so a null connectionInfo field is sent as
                    // the text "null" rather than left out of the map.
                    val map = mutableMapOf<String, String?>(
                        Pair("type", AddPlaylistType.XSTREAM.type),
                        Pair("username", request.getPsData().connectionInfo.username.toString()),
                        Pair("playlist_name", request.getPsData().connectionInfo.playlistName.toString()),
                        Pair("password", request.getPsData().connectionInfo.password.toString()),
                        Pair("dns", request.getPsData().connectionInfo.domainUrl.toString())
                    )
                    if (listener.playlistId != null) {
                        map["playlist_id"] = listener.playlistId.toString()
                    }
                    request.addCloudSyncUserPlaylist(map, listener)
                } else if (listener.loginType != null &&
                    listener.loginType == PSLoginType.ONESTREAM
                ) {
                    // ONESTREAM uploads only when playlistId is known; without it, the code skips
                    // both the upload and updateLocalUserPlaylist and calls successListenerCall
                    // with 1.
                    if (listener.playlistId != null) {
                        val map = mutableMapOf<String, String?>(
                            Pair("type", AddPlaylistType.ONE_STREAM.type),
                            Pair("username", request.getPsData().connectionInfo.username.toString()),
                            Pair("playlist_name", request.getPsData().connectionInfo.playlistName.toString()),
                            Pair("password", request.getPsData().connectionInfo.password.toString()),
                            Pair("dns", request.getPsData().connectionInfo.domainUrl.toString())
                        )
                        map["playlist_id"] = listener.playlistId.toString()
                        request.addCloudSyncUserPlaylist(map, listener)
                    } else {
                        request.successListenerCall(1, listener)
                    }
                } else {
                    request.updateLocalUserPlaylist(listener)
                }
            } else {
                request.updateLocalUserPlaylist(listener)
            }
        } else {
           // Example: a status of 401 reaches notifyError as the code with a null throwable; with
           // no hErrorListener set, the status is dropped.
           request.hErrorListener?.let{ nnErrorCallback->
               ErrorNotifier.notifyError(null, it, nnErrorCallback)
           }

        }
    }
}
