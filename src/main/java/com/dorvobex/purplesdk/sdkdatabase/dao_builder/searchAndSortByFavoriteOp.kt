/*
 * Passes a ready list of Vod items, unchanged, straight to the given callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

private fun searchAndSortByFavoriteOp(
    onDbOperation: (List<Vod>) -> Unit,
    temp: List<Vod>
) {
    onDbOperation.invoke(temp)
}
