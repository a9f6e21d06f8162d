/*
 * Passes the given count straight to the callback and does nothing else.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun searchAndSortCount(
    onDbOperation: (seriesCount: Long) -> Unit,
    temp: Long,
) {
    onDbOperation(temp)
}
