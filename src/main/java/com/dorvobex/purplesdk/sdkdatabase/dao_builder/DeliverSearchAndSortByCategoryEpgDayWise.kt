/*
 * Invokes the callback with an empty list every time, as it receives no channels.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun deliverSearchAndSortByCategoryEpgDayWise(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    onDbOperation.invoke(emptyList())
}
