/*
 * Passes the caller's list to the callback, so its order is whatever the caller supplied.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

internal suspend fun searchAndSortByFavoriteEpgDescListDbOperation(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    list: List<LiveChannelWithEpgModel>
) {
    onDbOperation(list)
}
