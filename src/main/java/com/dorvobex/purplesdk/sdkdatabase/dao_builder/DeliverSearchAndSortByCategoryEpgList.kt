/*
 * Does no sorting, so the callback sees the list in the order the caller supplied.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun deliverSearchAndSortByCategoryEpgList(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit, list: List<LiveChannelWithEpgModel>) {
    onDbOperation.invoke(list)
}
