package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel

/** The profile the cloud opened becomes the active local profile. */
internal suspend fun UpdateLocalProfileJob(request: PMediaMCloudLoginRequest, accessProfileModel: AccessProfileModel) {
    val dao = request.psDatabase.userProfileDao()
    dao.getAllProfiles().firstOrNull { it.profileId == accessProfileModel.profile?.profile_id }?.let { dao.setActivateProfile(it.uid) }
}
