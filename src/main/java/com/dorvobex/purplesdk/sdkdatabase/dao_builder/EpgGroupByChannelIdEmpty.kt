/*
 * Hands the callback an empty list of channels with EPG whenever run is called, reading no data.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal class EpgGroupByChannelIdEmpty(
    private val onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    fun run() {
        onDbOperation(emptyList())
    }
}
