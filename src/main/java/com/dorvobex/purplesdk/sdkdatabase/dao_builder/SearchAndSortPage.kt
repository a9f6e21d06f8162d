/*
 * Hands the given series list, null or not, unchanged to the callback in the calling coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun searchAndSortPage(
    onDbOperation: (seriesList: List<Series>?) -> Unit,
    temp: List<Series>?,
) {
    onDbOperation(temp)
}
