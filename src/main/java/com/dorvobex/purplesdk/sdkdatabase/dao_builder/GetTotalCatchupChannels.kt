package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

suspend fun LiveTvDaoBuilder.getTotalCatchupChannels(
    onDbOperation: (Long) -> Unit
) {
    // The callback is invoked inside launchOnMain, not directly in this function.
    launchOnMain {
        // The total is always reported as zero
        val temp = 0L
        emitTotalCatchupChannels(onDbOperation, temp)
    }
}
