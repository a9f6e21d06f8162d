/*
 * Forwards the given day-wise list to the callback as is, in the calling coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun deliverSearchAndSortByCategoryEpgDayWiseList(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit, list: List<LiveChannelWithEpgModel>) {
    onDbOperation.invoke(list)
}
