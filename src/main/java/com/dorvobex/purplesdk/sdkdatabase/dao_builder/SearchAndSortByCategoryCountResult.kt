/*
 * Passes the given Long count unchanged to the callback, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun searchAndSortByCategoryCountResult(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
