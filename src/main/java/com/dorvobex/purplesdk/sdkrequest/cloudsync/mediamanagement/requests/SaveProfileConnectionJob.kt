package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import dao.ProfileConnectionCallable
import dao.ProfileDao_Impl

/** Stores the profile for the current connection, then continues on the main thread. */
class SaveProfileConnectionJob(
    private val request: PMediaMCloudLoginRequest,
    private val mProfile: UserProfileModel,
) {
    suspend operator fun invoke() {
        val profileDao = request.psDatabase.profileDao() as ProfileDao_Impl
        // Mutates the passed instance itself. That same instance, now tied to the current
        // connection, goes to the success reply.
        mProfile.apply {
            connectionId = request.psData.connection.uid
        }
        // Runs in a transaction, and the reply follows only after the write returns.
        CoroutinesRoom.execute(profileDao.__db, true, ProfileConnectionCallable(profileDao, mProfile))
        launchOnMain { LoginProfileSuccessReply(request, mProfile)() }
    }
}
