/*
 * Invokes the callback once with the list exactly as passed, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun searchAndSortByCategory(
    series: List<Series>,
    onDbOperation: (series: List<Series>?) -> Unit
) {
    onDbOperation(series)
}
