/*
 * Always invokes the callback with an empty list, because there is no data parameter.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

suspend fun deliverSearchAndSortByCategoryEpg(onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    onDbOperation.invoke(emptyList())
}
