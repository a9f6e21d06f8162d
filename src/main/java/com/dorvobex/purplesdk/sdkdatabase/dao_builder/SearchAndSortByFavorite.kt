/*
 * Calls the callback immediately with the given list, never null, unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun searchAndSortByFavorite(
    series: List<Series>,
    onDbOperation: (series: List<Series>?) -> Unit
) {
    onDbOperation(series)
}
