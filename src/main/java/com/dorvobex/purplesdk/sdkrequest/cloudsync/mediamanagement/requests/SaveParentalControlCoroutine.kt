/*
 * Saves a parental-control entry locally after an add request and reports success through
 * launchOnMain. When the server model is null, one is built from the pending
 * UpdateParentalControl, with lock and hide defaulting to false. The result is mapped, tied to the
 * current connection, profile and playlist, and inserted through parentalControlDao.
 * ParentalControlSuccessThirdCoroutine is launched afterwards.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import mappers.toUserDataManageModel
import params.RequestParams

internal suspend fun saveParentalControlCoroutine(
    model: ParentalControlModel?,
    request: PMMParentalControlRequest,
    callback: RequestParams
) {
    var responseModel = model
    // Without a server response, the record is built from the pending update
    if (responseModel == null)
        responseModel = ParentalControlModel(
            content_id = callback.updateParentalControl?.content_id,
            category_title = callback.updateParentalControl?.category_name,
            category_id = callback.updateParentalControl?.content_id,
            content_type = callback.updateParentalControl?.content_type?.type,
            content_url = callback.updateParentalControl?.content_url,
            hide = callback.updateParentalControl?.hide ?: false,
            lock = callback.updateParentalControl?.lock ?: false,
            profile_id = request.psData.userProfile?.profileId
        )
    val userDataManagerModel = responseModel.toUserDataManageModel()
    userDataManagerModel.connectionId = request.psData.connection.uid
    // The model's profile id is used first, and the active user profile's id is used only when the
    // model has none.
    userDataManagerModel.profileId = responseModel.profile_id
        ?: request.psData.userProfile?.profileId
    // With no active user profile, the local profile id is stored as 0.
    userDataManagerModel.localProfileId = request.psData.userProfile?.uid ?: 0
    userDataManagerModel.playlistId = request.psData.connection.playlistId
    // Both the lock type and the hidden type are set to category, whatever content type the model
    // holds.
    userDataManagerModel.lockType = "category"
    userDataManagerModel.hiddenType = "category"
    request.psDatabase.parentalControlDao().insert(userDataManagerModel)
    launchOnMain(ParentalControlSuccessThirdCoroutine(request))
}
