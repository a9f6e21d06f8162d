/*
 * Hands the supplied total to the callback as it is.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun LiveTvDaoBuilder.emitTotalEpgChannels(
    onDbOperation: (Long) -> Unit,
    temp: Long
) {
    onDbOperation(temp)
}
