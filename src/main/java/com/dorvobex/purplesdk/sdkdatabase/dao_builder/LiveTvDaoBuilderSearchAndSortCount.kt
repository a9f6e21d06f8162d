package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Passes temp straight to callback, synchronously.
 */
fun LiveTvDaoBuilder.searchAndSortCount(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
