/*
 * Invokes the callback once, synchronously, with an empty list of channels with EPG data.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun LiveTvDaoBuilder.searchCategoryChannelEPGAllChannelsEmpty(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
) {
    onDbOperation(emptyList())
}
