/*
 * Function object that applies a parental control update. With cloud sync on and an active profile
 * id, it passes the control id, update model, request, base URL and params to a profile lookup
 * step invoked with that id; otherwise the update goes to the local-only path.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import params.RequestParams
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl

internal class ParentalControlUpdateLambda(
    private val request: PMMParentalControlRequest,
    private val params: RequestParams,
) : (String, UpdateParentalControl, String) -> Unit {
    override fun invoke(
        baseUrl: String,
        updateParentalControlModel: UpdateParentalControl,
        controlId: String,
    ) {
        if (PurpleSDK.isCloudSyncOn()) {
            // A missing active profile or a null profile id sends the update to the local path
            // instead of the cloud.
            request.psData.activeProfile?.profileId?.let { profileId ->
                ParentalControlProfileLookup(controlId, updateParentalControlModel, request, baseUrl, params).invoke(profileId)
            } ?: com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.updateLocal(request, params)
        } else {
            com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.updateLocal(request, params)
        }
    }
}
