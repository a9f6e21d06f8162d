/*
 * Passes the given count straight to the callback without changing it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun LiveTvDaoBuilder.emitTotalCatchupChannelsForCategory(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
