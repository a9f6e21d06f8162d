/*
 * Builds the form fields for creating a profile under the given playlist id and sends them through
 * the login request's repository, with createProfileMediaMUserCallback receiving the same profile
 * data.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import params.RequestParams
import endpoints.toCreateProfileUrl

class CreateProfileRequestHandler(
    private val profileName: String,
    private val profileData: RequestParams,
    private val loginRequest: PMediaMCloudLoginRequest,
    private val urlPath: String
) : (String) -> Unit {
    override fun invoke(playlistId: String) {
        // A null pin, image or parental pin is sent as an empty string, while deviceId is added
        // only when present.
        val requestMap = mutableMapOf(
            "playlist_id" to playlistId, "profile_name" to profileName, "pin" to (profileData.pin ?: ""),
            "profile_image" to (profileData.profileImage ?: ""), "parental_pin" to (profileData.parentalPin ?: "")
        ).also { map -> profileData.deviceId?.let { map["deviceId"] = it } }
        loginRequest.psMediaManagementCloudApiRepository.requestCreateProfileMediaM(
            urlPath.toCreateProfileUrl(), requestMap, createProfileMediaMUserCallback(loginRequest, profileData)
        )
    }
}
