/*
 * Passes the list, already filtered by the caller, to the callback unchanged, once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun recentlyAddedOperation(
    onDbOperation: (List<Vod>) -> Unit,
    filteredList: List<Vod>
) {
    onDbOperation(filteredList)
}
