/*
 * Updates a stored profile's id and name in a Room transaction, then on the main thread reloads
 * the active profile, saves it to preferences and reports success with the given message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import app.db.ProfileDaoImpl
import app.db.UpdateProfileCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun profileUpdateCoroutine(
    request: PMediaMCloudLoginRequest,
    profileId: String,
    profileName: String,
    profileIdValue: Long,
    message: String,
) {
    val profileDao = request.psDatabase.profileDao() as ProfileDaoImpl
    // Execute suspends until the update completes, so the reload that follows sees the new values.
    CoroutinesRoom.execute(
        profileDao.db,
        true,
        UpdateProfileCallable(profileDao, profileId, profileName, profileIdValue),
    )
    launchOnMain {
        activeProfileSaveCoroutine(request, message)
    }
}
