/*
 * Reads the single profile flagged active from Room, stores it on the request's shared data, saves
 * it as JSON in app preferences, then reports success with status 200 and the given message to the
 * request's listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.db.ActiveProfileCallable
import app.db.ProfileDaoImpl
import prefs.AppPrefs
import com.google.gson.Gson

internal suspend fun activeProfileSaveCoroutine(
    request: PMediaMCloudLoginRequest,
    message: String,
) {
    val psData = request.psData
    val profileDao = request.psDatabase.profileDao() as ProfileDaoImpl
    // The query has no bind arguments, so the count is 0; LIMIT 1 means at most one row is read
    // even if several are flagged active.
    val query = RoomSQLiteQuery.Companion.acquire(
        "SELECT * FROM UserProfileModel WHERE activateProfile = 1 LIMIT 1",
        0,
    )
    val signal = DBUtil.createCancellationSignal()
    // The false argument runs the read outside a transaction; the signal lets the query be
    // cancelled along with the calling coroutine.
    psData.profile = CoroutinesRoom.execute(
        profileDao.db,
        false,
        signal,
        ActiveProfileCallable(profileDao, query),
    )
    // If no active row was found, preferences are left untouched and only the listener is called.
    request.psData.profile?.let {
        AppPrefs.prefEditor
            .putString("PS_KEY_PROFILE_INFO_MODEL", Gson().toJson(it))
            ?: AppPrefs.prefEditor.remove("PS_KEY_PROFILE_INFO_MODEL")
        AppPrefs.prefEditor.commit()
    }
    request.hSuccessListener?.invoke(200, message)
}
