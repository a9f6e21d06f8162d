package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Not an extension, unlike its siblings; passes temp straight to callback, synchronously.
 */
fun searchAndSortCount(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
