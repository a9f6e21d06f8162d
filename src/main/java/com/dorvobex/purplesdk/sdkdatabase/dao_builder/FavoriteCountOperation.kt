/*
 * Passes the Long unchanged to the callback, invoking it exactly once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun favoriteCountOperation(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
