/*
 * Passes the given count straight to the callback unchanged, then returns.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

internal suspend fun searchAndSortByFavoriteCountDbOperation(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation(temp)
}
