package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel

/**
 * The cloud's profiles of the current playlist are written over the local rows with the same
 * profileId (or added); the success listener gets the playlist's local profiles on main.
 */
internal suspend fun FetchLocalAndCloudJob(request: PMediaMCloudLoginRequest, cloudProfiles: List<UserProfileModel>) {
    val dao = request.psDatabase.userProfileDao()
    val connection = request.psData.connectionInfo
    val local = dao.getAllProfiles()
    for (cloud in cloudProfiles.filter { connection.playlistId == null || it.playlistId == connection.playlistId }) {
        val row = local.firstOrNull { it.profileId == cloud.profileId }
        if (row == null) dao.insert(cloud.copy(connectionId = connection.uid, userId = connection.userId))
        else dao.update(cloud.copy(uid = row.uid, connectionId = row.connectionId, userId = row.userId, activateProfile = row.activateProfile))
    }
    val profiles = dao.getAllProfiles().filter { it.connectionId == connection.uid }
    launchOnMain { request.hSuccessListener?.invoke(200, profiles) }
}
