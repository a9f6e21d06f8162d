/*
 * Queries the live channel table for recent archive channels of the current connection and
 * profile, then hands the result to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun LiveTvDaoBuilder.getRecentlyAddedScopeOff(
    onDbOperation: (MutableList<LiveChannel>) -> Unit, isCatchup: Boolean,
    isExcludeHidden: Boolean,
    limit: Int
) {
    val liveChannelDao = psDatabase.liveChannelQuery()
    val temp = liveChannelDao.getLatestArchiveChannels(
        connectionModel.uid,
        userProfileModel?.uid ?: 0L,
        isCatchup = isCatchup,
        hiddenCategory = isExcludeHidden,
        maxResultLength = limit
    )
    onDbOperation(temp)
}
