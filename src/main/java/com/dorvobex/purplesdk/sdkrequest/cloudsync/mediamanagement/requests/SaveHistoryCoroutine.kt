/*
 * Stores a history entry in the local database after an add-history request, then signals success
 * through launchOnMain. The server model is used when present. Otherwise one is assembled from the
 * pending UpdateHistory in the RequestParams. The model is mapped to a history record, tied to the
 * current connection, profile and playlist, and inserted through historyDao.
 * PlaylistEmptySuccessReplyE is launched afterwards.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import mappers.toHistoryModel
import params.RequestParams
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal suspend fun saveHistoryCoroutine(
    historyAPIResponseModel: HistoryAPIResponseModel?,
    request: PMediaMCloudPlaylistRequest,
    callback: RequestParams
) {
    var histResponseModel = historyAPIResponseModel
    if (histResponseModel == null) {
        // Without a server response, the record is built from the pending update
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS", Locale.getDefault())
        val date = dateFormat.format(Date())

        histResponseModel = HistoryAPIResponseModel(
            content_type = callback.updateHistory?.contentType?.type,
            content_id = callback.updateHistory?.contentId,
            content_url = callback.updateHistory?.contentUrl,
            skiptime = callback.updateHistory?.skipTime,
            season = callback.updateHistory?.season,
            episode = callback.updateHistory?.episode,
            progress = callback.updateHistory?.progress,
            lastwatch_time = date,
            content_image_url = callback.updateHistory?.contentImageUrl,
            profile_id = request.psData.userProfile?.profileId,
            id = callback.updateHistory?.lastWatchTime
        )
    }

    val historyModel = histResponseModel.toHistoryModel()
    historyModel.connectionId = request.psData.connection.uid
    // The response's profile id takes precedence, and the active user profile's id is used only
    // when the response has none.
    historyModel.profileId = histResponseModel.profile_id ?: request.psData.userProfile?.profileId
    // With no active user profile, the local profile id becomes 0.
    historyModel.localProfileId = request.psData.userProfile?.uid ?: 0
    historyModel.playlistId = request.psData.connection.playlistId
    request.psDatabase.historyDao().insert(historyModel)
    // Success is reported only after the insert call has returned.
    launchOnMain(PlaylistEmptySuccessReplyE(request))
}
