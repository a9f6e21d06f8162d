/*
 * Decides how a profile rename proceeds, using a ProfileRenameCallback built from the login
 * request, new name, profile data and uid.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import params.RequestParams

class ProfileSyncHandler(private val loginRequest: PMediaMCloudLoginRequest, private val profileData: RequestParams) : (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, profileUid: Long, profileName: String) {
        val onGetProfileCallback = ProfileRenameCallback(loginRequest, profileName, profileData, profileUid)
        if (PurpleSDK.isCloudSyncOn()) {
            // When cloud sync is on and a profile id is known, the id goes to
            // RenameProfileCallback along with that callback; otherwise the callback gets an empty
            // string.
            profileData.profileId?.let { profileId ->
                RenameProfileCallback(profileName, loginRequest, baseUrl, onGetProfileCallback)(profileId)
            } ?: onGetProfileCallback("")
        } else onGetProfileCallback("")
    }
}
