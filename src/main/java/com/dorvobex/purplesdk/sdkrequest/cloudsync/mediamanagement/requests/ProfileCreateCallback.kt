/*
 * Finishes a create-profile cloud call by saving a profile locally in both cases: on success the
 * returned UserProfileModel, and on failure one rebuilt from the params through fillProfileInfo.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callbacks.FavouriteCallback
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import params.RequestParams

class ProfileCreateCallback(private val request: PMediaMCloudLoginRequest,private val builder:RequestParams):FavouriteCallback {
    override fun onSdkError(throwable: Throwable) {
        PMediaMCloudLoginRequest.fillProfileInfo(builder,request)
    }
    override fun onSdkResponse(response: Any?) {
        request.insertLocalUserProfile(response as UserProfileModel)
    }
    override fun onSdkToken(token: String) {
    }

}
