package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/** The local profile [uId] takes the new parental PIN. */
internal suspend fun ChangeParentalPinLocalJob(request: PMediaMCloudLoginRequest, profileId: String, newParentalPin: String, uId: Long, status: String) {
    val dao = request.psDatabase.userProfileDao()
    dao.getAllProfiles().firstOrNull { it.uid == uId }?.let { dao.update(it.copy(parentalPin = newParentalPin)) }
}
