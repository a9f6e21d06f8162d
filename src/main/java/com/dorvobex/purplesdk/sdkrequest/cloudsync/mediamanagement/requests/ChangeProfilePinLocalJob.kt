package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/** The local profile [uId] takes the new PIN. */
internal suspend fun ChangeProfilePinLocalJob(request: PMediaMCloudLoginRequest, profileId: String, newPin: String, uId: Long, status: String) {
    val dao = request.psDatabase.userProfileDao()
    dao.getAllProfiles().firstOrNull { it.uid == uId }?.let { dao.update(it.copy(pin = newPin)) }
}
