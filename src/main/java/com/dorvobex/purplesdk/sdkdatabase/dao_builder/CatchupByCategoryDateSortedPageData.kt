/*
 * Hands an empty LiveChannelModel list to the stored callback, dispatched through launchOnMain
 * instead of directly from run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class CatchupByCategoryDateSortedPageData(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit
) {
    suspend fun run() {
        // The list is created empty, so the callback receives zero channels.
        val list = emptyList<LiveChannelModel>()

        launchOnMain {
            onDbOperation.invoke(list)
        }
    }
}
