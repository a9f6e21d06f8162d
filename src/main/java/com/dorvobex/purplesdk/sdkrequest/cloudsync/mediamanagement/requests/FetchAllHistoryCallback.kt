package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/**
 * Loads the cloud history of the current profile; reports an empty list when cloud sync
 * is off, not purchased, or no profile is selected.
 */
class FetchAllHistoryCallback(
    private val request: PMediaMCloudPlaylistRequest,
) : (String) -> Unit {
    override fun invoke(baseUrl: String) {
        // Both checks must pass; if either fails, an empty list is reported without any network
        // call.
        if (!PurpleSDK.isCloudSyncOn() || !PurpleSDK.isPurchased()) {
            fetchAllHistoryFromCloudMediaMUpdateList(request, emptyList())
            return
        }

        val profileId = request.psData.activeProfile?.profileId
        val fetchHistory = FetchAllHistoryByProfile(request, baseUrl)
        // An empty list is also reported when no profile is selected or when the fetch returns
        // null.
        if (profileId?.let(fetchHistory) == null) {
            fetchAllHistoryFromCloudMediaMUpdateList(request, emptyList())
        }
    }
}
