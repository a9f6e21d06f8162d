/*
 * Maps a login profile to a local profile model, inserts it through Room, then hands the original
 * login profile to a success step run on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import app.db.InsertProfileCallable
import app.db.ProfileDaoImpl
import app.db.mapper.ProfileMapper
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel

internal suspend fun cloudLoginProfileCoroutine(
    request: PMediaMCloudLoginRequest,
    loginProfile: AccessProfileModel,
) {
    val profileDao = request.psDatabase.profileDao() as ProfileDaoImpl
    val profile = ProfileMapper.toUserProfileModel(loginProfile)
    // If the mapped name is null, toString yields the text "null" instead of failing.
    val profileName = profile.profileName.toString()
    // The true argument runs the insert in a transaction; execute suspends until it finishes, so
    // the success step only starts after the row is written.
    CoroutinesRoom.execute(
        profileDao.db,
        true,
        InsertProfileCallable(
            profileDao,
            profileName,
            profile.parentalPin,
            profile.pin,
            profile.profileImage,
            profile.profileId,
        ),
    )
    launchOnMain(CloudLoginProfileSuccessCoroutine(request, loginProfile, null))
}
