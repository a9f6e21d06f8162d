/*
 * Passes a ready Long count, unchanged, straight to the given callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

private fun searchAndSortCountOp(
    onDbOperation: (Long) -> Unit,
    temp: Long,
) {
    onDbOperation.invoke(temp)
}
