/*
 * Passes the list to the callback as given, with no search or sorting.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun searchAndSort(
    series: List<Series>,
    onDbOperation: (series: List<Series>?) -> Unit
) {
    onDbOperation(series)
}
