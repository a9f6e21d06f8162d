/*
 * Passes the supplied EPG channel list to the callback unchanged; no database query is made here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun LiveTvDaoBuilder.emitRecentlyAddedEpg(
    onDbOperation: (MutableList<LiveChannelWithEpgModel>) -> Unit,
    epgList: MutableList<LiveChannelWithEpgModel>
) {
    onDbOperation(epgList)
}
