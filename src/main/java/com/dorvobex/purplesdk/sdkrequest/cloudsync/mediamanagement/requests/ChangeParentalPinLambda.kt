package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import constants.MediaMConstants
import kotlinx.coroutines.launch
import params.RequestParams
import app.network.MapPageFetchCoroutine

/**
 * ChangeParentalPinLambda
 *
 * Orchestrates changing a profile's parental PIN, optionally syncing to the cloud first.
 *
 * Flow:
 * - Builds a [[ChangeParentalPinCallback]] that handles the result
 * - Checks whether cloud sync is enabled via [[PurpleSDK.isCloudSyncOn]] and whether
 *   a [[RequestParams.profileId]] is present
 * - If both are true, sends a request to the cloud to update the PIN remotely
 * - If either condition is false, skips the cloud call and immediately invokes
 *   [[ChangeParentalPinCallback]] with an empty string
 *
 * Parameters:
 * - [[loginRequest]]: The parent [[PMediaMCloudLoginRequest]] instance, used to access
 *   the API repository
 * - [[profile]]: The [[RequestParams]] instance whose parental PIN is being changed;
 *   [[RequestParams.profileId]] determines whether the cloud call is attempted
 *
 * Invocation signature:
 * @param baseUrl            The MediaM API base URL string
 * @param profileLocalId     The local database UID of the profile (as a [[Long]])
 * @param newParentalPin     The new parental PIN string to set
 */
class ChangeParentalPinLambda(private val loginRequest: PMediaMCloudLoginRequest, private val profile: RequestParams) :
    (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, profileLocalId: Long, newParentalPin: String) {
        // Built before the branch because both paths finish through this callback.
        val cpCallback = ChangeParentalPinCallback(loginRequest, newParentalPin, profile, profileLocalId)
        // Copied to a local val so the null check below smart-casts it for the URL; a property on
        // another class would not smart-cast.
        val profileId = profile.profileId
        if (PurpleSDK.isCloudSyncOn() && profileId != null) {
            val cpPinCall = mapOf("new_parental_pin" to newParentalPin)
            val repository = loginRequest.psMediaManagementCloudApiRepository
            val url = MediaMConstants.changeParentalPinUrl(baseUrl, profileId)
            val callbackData = ChangeParentalPinResultCallback(cpCallback)
            // Not awaited. ChangeParentalPinResultCallback wraps cpCallback, so the cloud path
            // ends in the same callback as the local one.
            repository.scope.launch(
                block = MapPageFetchCoroutine(
                    repository,
                    url = url,
                    parameters = cpPinCall,
                    callbackData = callbackData
                )
            )
        }else{
            // Called synchronously with an empty string. The caller gets the same completion call
            // when sync is off or there is no remote profile ID.
            cpCallback.invoke("")
        }
    }
}
