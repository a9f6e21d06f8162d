/*
 * Connects SDK playlist and connection calls to LiveData that screens observe. Each public method
 * starts one SDK request and passes its callback to a private handler. The handler posts the
 * outcome to a matching MutableLiveData. Several streams are typed Any, so one stream carries
 * either the success payload or the error object, and observers must check the type before using
 * it. Delete outcomes go to one of two streams, chosen by the caller's isDefaultPlaylist flag.
 */
package com.alletec.player.presentation.shared.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.ui.base.BaseViewModel

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.utils.AppLogger

class PlaylistViewModel : BaseViewModel() {

    /**
     * Holds only the row count from the last refresh, not the rows themselves.
     */
    private val mutablePlaylistCount = MutableLiveData<Int>()
    val playlistCount: LiveData<Int> = mutablePlaylistCount

    /**
     * Receives either the Int that a successful switch returns or a PSError. An observer tells the
     * two apart by type.
     */
    private val mutableSwitchResult = MutableLiveData<Any>()
    val switchResult: LiveData<Any> = mutableSwitchResult

    var mutableConnections = MutableLiveData<List<ConnectionInfoModel>>()
    private val connections: LiveData<List<ConnectionInfoModel>> = mutableConnections

    var mutableAllPlaylists = MutableLiveData<List<ConnectionInfoModel>>()
    private val allPlaylists: LiveData<List<ConnectionInfoModel>> = mutableAllPlaylists

    /**
     * Carries a List<ConnectionInfoModel> on success or a PSCloudError on failure, and is read
     * through getPlaylists.
     */
    var mutablePlaylists = MutableLiveData<Any>()
    private val playlists: LiveData<Any> = mutablePlaylists

    var mutableSavedConnections = MutableLiveData<List<ConnectionInfoModel>>()
    val savedConnections: LiveData<List<ConnectionInfoModel>> = mutableSavedConnections

    var mutablePlaylistDeleteResult = MutableLiveData<Any>()
    val playlistDeleteResult: LiveData<Any> = mutablePlaylistDeleteResult

    var mutableDefaultDeleteResult = MutableLiveData<Any>()
    val defaultDeleteResult: LiveData<Any> = mutableDefaultDeleteResult

    fun loadPlaylists() {
        PurpleSDK.getAllLocalAndCloudPlayList()
            .onSuccessResponse { mediaSource, mutablePlaylist ->
                onPlaylistsLoaded(mediaSource, mutablePlaylist)
            }
            .onErrorResponse {
                onPlaylistsError(it)
            }.execute()
    }

    /**
     * Keeps only ConnectionInfoModel entries, so other element types are dropped. A payload that
     * is not a List posts nothing, and observers keep whatever value was there before.
     */
    private fun onPlaylistsLoaded(i: Int, mutablePlaylist: Any?) {
        if (mutablePlaylist is List<*>) {
            val cloudPlaylists = mutablePlaylist.filterIsInstance<ConnectionInfoModel>()
            mutablePlaylists.value = cloudPlaylists
        }
    }

    private fun onPlaylistsError(it: PSCloudError) {
        mutablePlaylists.value = it
    }

    fun getPlaylists(): LiveData<Any> = playlists

    fun loadConnections(uid: Int) {
        PurpleSDK.getDb().connection().getAllConnections { connections ->
            onConnectionsLoaded(connections)
        }
    }

    private fun onConnectionsLoaded(connections: List<ConnectionInfoModel>) {
        AppLogger.logErrorWithTag(tag, "list of connections=post response")
        // Loaded rows go to the LiveData returned by getConnections, which the playlist screen
        // observes.
        mutableConnections.value = connections
    }

    fun getConnections(): LiveData<List<ConnectionInfoModel>> = connections

    fun getAllPlaylists(): LiveData<List<ConnectionInfoModel>> = allPlaylists

    /**
     * isDefaultPlaylist is not sent to the SDK. It only chooses which LiveData receives the
     * outcome, success or error.
     */
    fun deletePlaylist(playListId: String?, uid: Long, isDefaultPlaylist: Boolean) {
        PurpleSDK.deletePlayList(playListId, uid)
            .onSuccessResponse { playlistType, data ->
                onDeleteSuccess(isDefaultPlaylist, playlistType, data)
            }.onErrorResponse {
                onDeleteError(isDefaultPlaylist, it)
            }.execute()
    }

    /**
     * For a given flag, success and error write the same stream, so its observer gets either the
     * SDK data or a PSCloudError. The playlistType argument is not used.
     */
    private fun onDeleteSuccess(isDefaultPlaylist: Boolean, playlistType: Int, data: Any?) {
        if (isDefaultPlaylist) mutableDefaultDeleteResult.value = data
        else mutablePlaylistDeleteResult.value = data
    }

    private fun onDeleteError(isDefaultPlaylist: Boolean, it: PSCloudError) {
        if (isDefaultPlaylist) mutableDefaultDeleteResult.value = it
        else mutablePlaylistDeleteResult.value = it
    }

    fun refreshPlaylists() {
        PurpleSDK.getDb().refreshData().getRefreshModelList { list ->
            onPlaylistsRefreshed(list)
        }
    }

    /**
     * Only the size is published. For example, a refreshed list of 3 rows posts 3, and an empty
     * list posts 0.
     */
    private fun onPlaylistsRefreshed(it: List<*>) {
        mutablePlaylistCount.value = it.size
    }

    fun switchPlaylist(id: Long) {
        // Unlike the load and delete calls, this request uses onResponse and onError, and its
        // error type is PSError rather than PSCloudError.
        PurpleSDK.switchPlaylist(id)
            .onResponse { playlistCount ->
                onSwitchSuccess(playlistCount)
            }.onError {
                onSwitchError(it)
            }.execute()
    }

    private fun onSwitchSuccess(playlistCount: Int) {
        mutableSwitchResult.value = playlistCount
    }

    private fun onSwitchError(it: PSError) {
        mutableSwitchResult.value = it
    }
}
