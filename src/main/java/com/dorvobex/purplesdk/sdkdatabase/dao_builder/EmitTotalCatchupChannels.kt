/*
 * Forwards the given count to the callback unchanged.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun LiveTvDaoBuilder.emitTotalCatchupChannels(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
