/*
 * Delivers an empty LiveChannelModel list to the callback, posting the call through launchOnMain
 * from the suspend run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

class CatchupCategoryList(
    private val onDbOperation: (List<LiveChannelModel>) -> Unit
) {
    suspend fun run() {
        // Nothing is added, so the callback always receives an empty list.
        val list = emptyList<LiveChannelModel>()
        launchOnMain {
            onDbOperation.invoke(list)
        }
    }

}
