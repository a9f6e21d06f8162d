/*
 * Passes the supplied channel-with-EPG list to the callback as the same reference, in one
 * synchronous call; an empty list is forwarded as is.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun LiveTvDaoBuilder.searchCategoryChannelEPGAllChannelsList(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
