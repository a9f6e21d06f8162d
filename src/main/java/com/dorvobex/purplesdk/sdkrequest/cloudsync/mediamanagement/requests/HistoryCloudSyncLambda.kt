package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import params.RequestParams

/**
 * HistoryCloudSyncLambda
 *
 * Handles syncing a newly added watch-history entry to the cloud (MediaM).
 *
 * Flow:
 * - If cloud sync is enabled and the active profile has a profile ID, the entry is sent
 *   to the cloud via [[AddHistoryRequestLambda]]
 * - If cloud sync is disabled or there is no profile ID, the entry is stored locally via
 *   [[PMediaMCloudPlaylistRequest.addHistoryToCloudMediaMInsertLocal]]
 *
 * Parameters:
 * - [[playlistRequest]]: The parent [[PMediaMCloudPlaylistRequest]] instance, used to access
 *   playlist data and to perform the local insert
 * - [[callback]]: The [[RequestParams]] handed on to the cloud request or the local insert
 *
 * Invocation signature:
 * @param baseUrl       The MediaM API base URL
 * @param updateHistory The [[UpdateHistory]] data object representing the watch-history entry to sync
 */
class HistoryCloudSyncLambda(private val playlistRequest: PMediaMCloudPlaylistRequest, private val callback: RequestParams) :
    (String, UpdateHistory) -> Unit {
    /**
     * Cloud sync is checked first, so with it off the active profile is never read and the entry
     * always goes straight to the local insert.
     */
    override fun invoke(baseUrl: String, updateHistory: UpdateHistory) {
        if (PurpleSDK.isCloudSyncOn()) {
            val profileId = playlistRequest.psData.profile?.profileId
            val addHistoryRequest = AddHistoryRequestLambda(updateHistory, playlistRequest, baseUrl, callback)
            // Without a profile ID the cloud request is skipped and the entry is stored locally
            if (profileId?.let { addHistoryRequest.invoke(it) } == null) {
                playlistRequest.addHistoryToCloudMediaMInsertLocal(callback, null)
            }
        } else {
            playlistRequest.addHistoryToCloudMediaMInsertLocal(callback, null)
        }
    }
}
