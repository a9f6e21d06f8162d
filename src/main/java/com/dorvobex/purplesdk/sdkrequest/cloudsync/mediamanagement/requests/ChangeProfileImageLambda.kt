package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import params.RequestParams

/**
 * ChangeProfileImageLambda
 *
 * Applies a profile image change to the local database.
 *
 * Flow:
 * - Updates the local profile record via
 *   [[PMediaMCloudLoginRequest.changeProfileImageLocalUserProfile]]
 *
 * Parameters:
 * - [[loginRequest]]: The parent [[PMediaMCloudLoginRequest]] instance, used to forward
 *   the update call
 * - [[profileId]]: String passed as the first argument of the update
 * - [[profile]]: The [[RequestParams]] instance whose [[RequestParams.profileId]] is passed on
 * - [[timestamp]]: Long value passed on to the local update
 *
 * Invocation signature:
 * @param message The message string passed on to the local update
 */
class ChangeProfileImageLambda(private val loginRequest: PMediaMCloudLoginRequest, private val profileId: String, private val profile: RequestParams, private val timestamp: Long) :
    (String) -> Unit {
    override fun invoke(message: String) {
        // The constructor's profileId goes to the profileId parameter and profile.profileId to
        // baseUrl. The message is the only call-time value and is passed positionally last.
        loginRequest.changeProfileImageLocalUserProfile(profileId = profileId,
            baseUrl = profile.profileId, timestamp = timestamp, message)
    }
}
