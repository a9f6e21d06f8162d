/*
 * Passes an empty LiveChannelModel list to the callback, with the invocation wrapped in
 * launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class ChannelCategories(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit
) {

    suspend fun run() {
        // Empty by construction, so the callback always sees zero channels.
        val list = emptyList<LiveChannelModel>()

        launchOnMain {
            onDbOperation.invoke(list)
        }
    }
}
