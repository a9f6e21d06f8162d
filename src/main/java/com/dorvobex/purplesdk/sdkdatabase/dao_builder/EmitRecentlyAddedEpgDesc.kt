/*
 * Forwards the given list to the callback as it is; nothing here sorts or copies it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun LiveTvDaoBuilder.emitRecentlyAddedEpgDesc(
    onDbOperation: (MutableList<LiveChannelWithEpgModel>) -> Unit,
    temp: MutableList<LiveChannelWithEpgModel>
) {
    onDbOperation(temp)
}
