package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

/** The local profile [uId] takes the new name. */
internal suspend fun RenameLocalProfileJob(request: PMediaMCloudLoginRequest, profileId: String, newName: String, uId: Long, status: String) {
    request.psDatabase.userProfileDao().updateProfileName(newName, profileId.ifEmpty { null }, uId)
}
