package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import params.RequestParams

/**
 * DeleteLocalProfileLambda
 *
 * Orchestrates profile deletion, optionally going through the cloud first.
 *
 * Flow:
 * - Checks whether cloud sync is enabled via [[PurpleSDK.isCloudSyncOn]]
 * - If enabled and the profile has a [[RequestParams.profileId]], the profile is deleted
 *   remotely via [[DeleteProfileMediaUserLambda]]
 * - Otherwise the local profile is deleted immediately via
 *   [[PMediaMCloudLoginRequest.deleteLocalUserProfile]]
 *
 * Parameters:
 * - [[loginRequest]]: The parent [[PMediaMCloudLoginRequest]] instance, used to trigger the local delete
 * - [[profile]]: The [[RequestParams]] instance containing the remote [[RequestParams.profileId]]
 *
 * Invocation signature:
 * @param baseUrl          The MediaM API base URL string
 * @param profileLocalId   The local database UID of the profile to delete (as a [[Long]])
 */
class DeleteLocalProfileLambda(private val loginRequest: PMediaMCloudLoginRequest, private val profile: RequestParams) :
    (String, Long) -> Unit {
    override fun invoke(baseUrl: String, profileLocalId: Long) {
        if (PurpleSDK.isCloudSyncOn()){
            val profileId = profile.profileId
            // The local delete runs only when the let yields null. With a profile ID present, the
            // cloud call's result must be non-null to skip it.
            val deleteProfileRequest = DeleteProfileMediaUserLambda(loginRequest, baseUrl , profileLocalId)
            // Without a profile ID the cloud request is skipped and the profile is deleted locally
            if (profileId?.let { deleteProfileRequest.invoke(it) } == null){
                // Here the remote ID read above was null, and an empty string is passed as the
                // third argument.
                loginRequest.deleteLocalUserProfile(profile.profileId, profileLocalId, "")
            }
        }else{
            // With cloud sync off the profile is deleted locally even if it has a remote ID, and
            // the cloud is never contacted.
            loginRequest.deleteLocalUserProfile(profile.profileId, profileLocalId, "")
        }
    }
}
