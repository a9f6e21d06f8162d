/*
 * Forwards the list to the callback unchanged; no paging is applied here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun searchAndSortByCategoryPage(
    series: List<Series>,
    onDbOperation: (series: List<Series>?) -> Unit
) {
    onDbOperation(series)
}
