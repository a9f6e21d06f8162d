package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/** The local profile [uId] takes the new image. */
internal suspend fun ChangeProfileImageLocalJob(request: PMediaMCloudLoginRequest, profileId: String, newImage: String, uId: Long, status: String) {
    val dao = request.psDatabase.userProfileDao()
    dao.getAllProfiles().firstOrNull { it.uid == uId }?.let { dao.update(it.copy(profileImage = newImage)) }
}
