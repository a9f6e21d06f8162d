/*
 * Calls the callback once with an empty list, because no channel data is passed in.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun deliverSearchAndSortByCategoryEpgDesc(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    onDbOperation.invoke(emptyList())
}
