/*
 * Answers every call to run by giving the callback an empty list of channels with EPG.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class RecentlyAddedEpg(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    fun run() {
        onDbOperation(emptyList())
    }
}
