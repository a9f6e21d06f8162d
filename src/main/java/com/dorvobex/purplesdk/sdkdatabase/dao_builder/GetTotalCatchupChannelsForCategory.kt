package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * There is no category argument, so every category gets the same zero.
 */
suspend fun LiveTvDaoBuilder.getTotalCatchupChannelsForCategory(
    onDbOperation: (Long) -> Unit
) {
    launchOnMain {
        // The total is always reported as zero
        val temp = 0L
        emitTotalCatchupChannelsForCategory(onDbOperation, temp)
    }
}
