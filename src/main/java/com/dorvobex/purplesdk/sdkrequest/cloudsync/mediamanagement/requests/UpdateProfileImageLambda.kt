/*
 * Changes a profile image. The cloud is updated first when cloud sync is on and the session knows
 * a profile id. Otherwise only ChangeProfileImageLambda runs.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import params.RequestParams

internal class UpdateProfileImageLambda(
    private val request: PMediaMCloudLoginRequest,
    private val session: RequestParams
) : (String, Long, String) -> Unit {
    override fun invoke(baseUrl: String, timeStamp: Long, newImage: String) {
        val changeProfileImageLambda = ChangeProfileImageLambda(request, newImage, session, timeStamp)
        if (PurpleSDK.isCloudSyncOn()) {
            val param = mapOf("new_profile_image" to newImage)
            val profileId = session.profileId
            // The cloud call is given the local change lambda, along with the base URL and the new
            // image parameter.
            val updateProfileImageCall = UpdateProfileImageCall(request, baseUrl, param, changeProfileImageLambda)
            // Without a known profile id the local change goes on with an empty one
            profileId?.let {
                updateProfileImageCall.invoke(it)
            } ?: changeProfileImageLambda.invoke("")
        } else {
            // With cloud sync off, the local change runs with an empty profile id, the same as
            // when the id is missing.
            changeProfileImageLambda.invoke("")
        }
    }
}
