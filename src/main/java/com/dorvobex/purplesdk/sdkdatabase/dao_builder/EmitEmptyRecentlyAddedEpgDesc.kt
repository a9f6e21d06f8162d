/*
 * Hands the caller's callback an empty channel list, so it receives no channels.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun LiveTvDaoBuilder.emitEmptyRecentlyAddedEpgDesc(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
) {
    onDbOperation(emptyList())
}
