/*
 * Removes a favourite for the active profile by first reading the cloud favourite id stored
 * locally for the content. If one exists and cloud sync is on, a delete call is launched on the
 * repository's scope and its result goes to a delete callback built from the request and params.
 * In every other case only the local unfavourite update runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import params.RequestParams
import app.db.FavouriteIdCallable
import app.db.UserDataManageDaoImpl
import app.network.favActorCoroutine
import util.ErrorBodyParser
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import kotlinx.coroutines.launch

internal suspend fun liveCategoryListener(
    request: PMediaMCloudPlaylistRequest,
    contentId: String,
    baseUrl: String,
    params: RequestParams,
) {
    val favouriteList = request.psDatabase.remoteRepository() as UserDataManageDaoImpl
    val connectionId = request.psData.connectionInfo.uid
    val profileIdValue = request.psData.profile?.profileId
    // With no active profile the local profile id falls back to 0, which the query then matches
    // literally.
    val localProfileId = request.psData.profile?.uid ?: 0L
    // Looks up the cloud favourite id of the content for the active profile.
    val query = RoomSQLiteQuery.Companion.acquire(
        "SELECT favouriteId FROM UserDataManageModel WHERE connectionId = ? AND contentId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?",
        5,
    )
    if (connectionId == null) {
        query.bindNull(1)
    } else {
        query.bindLong(1, connectionId)
    }
    if (contentId == null) {
        query.bindNull(2)
    } else {
        query.bindString(2, contentId)
    }
    // The profile id is bound at both positions 3 and 4 because the SQL uses it twice; with a null
    // id, position 3 makes the IS NULL branch match rows whose profileId is NULL, since profileId
    // = NULL is never true in SQL.
    if (profileIdValue == null) {
        query.bindNull(3)
    } else {
        query.bindString(3, profileIdValue)
    }
    if (profileIdValue == null) {
        query.bindNull(4)
    } else {
        query.bindString(4, profileIdValue)
    }
    // Bind indexes are 1-based and must line up with the five placeholders declared in acquire.
    query.bindLong(5, localProfileId)
    val signal = DBUtil.createCancellationSignal()
    // The read runs outside a transaction and yields null when no row matches.
    val favDelCloudId = CoroutinesRoom.execute(
        favouriteList.db,
        false,
        signal,
        FavouriteIdCallable(favouriteList, query),
    )
    if (favDelCloudId != null) {
        // With sync off, a stored cloud id still leads only to the local update, so no delete is
        // sent.
        if (PurpleSDK.isCloudSyncOn()) {
            val repository = request.PSMediaManagementCloudApiRepository
            val path = ErrorBodyParser.Companion.buildDeleteFavUrl(baseUrl, favDelCloudId)
            val callback = deleteFavToCloudCallback(request, params)
            repository.scope.launch {
                favActorCoroutine(repository, path, callback)
            }
        } else {
            PMediaMCloudPlaylistRequest.Companion.updateLocalUnFavourite(request, params, "")
        }
    } else {
        // With no stored favourite id there is nothing to delete remotely, so only the local
        // record changes.
        PMediaMCloudPlaylistRequest.Companion.updateLocalUnFavourite(request, params, "")
    }
}
