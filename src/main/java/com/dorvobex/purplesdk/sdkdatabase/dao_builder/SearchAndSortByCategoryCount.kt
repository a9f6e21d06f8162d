/*
 * Passes the count unchanged to the callback in the same call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun searchAndSortByCategoryCount(
    series: Long,
    onDbOperation: (series: Long?) -> Unit
) {
    onDbOperation(series)
}
