package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/** Stores the profile for the current connection, then continues on the main thread. */
class SaveProfileConnectionJob(
    private val request: PMediaMCloudLoginRequest,
    private val mProfile: UserProfileModel,
) {
    suspend operator fun invoke() {
        // Mutates the passed instance itself. That same instance, now tied to the current
        // connection, goes to the success reply.
        mProfile.apply {
            connectionId = request.psData.connectionInfo.uid
        }
        // Runs in a transaction, and the reply follows only after the write returns.
        request.psDatabase.userProfileDao().insert(mProfile)
        launchOnMain { request.hSuccessListener?.invoke(200, mProfile) }
    }
}
