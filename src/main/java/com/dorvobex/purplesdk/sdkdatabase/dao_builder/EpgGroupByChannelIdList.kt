/*
 * Keeps a list of channels with EPG given at construction and passes it unchanged to the callback
 * on run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class EpgGroupByChannelIdList(
    private val list: List<LiveChannelWithEpgModel>,
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    fun run() {
        onDbOperation(list)
    }
}
