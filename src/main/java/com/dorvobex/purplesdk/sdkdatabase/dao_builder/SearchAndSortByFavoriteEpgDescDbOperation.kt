/*
 * Takes no channels and invokes the callback exactly once with an empty list.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal suspend fun searchAndSortByFavoriteEpgDescDbOperation (onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit) {
    onDbOperation(emptyList())
}
