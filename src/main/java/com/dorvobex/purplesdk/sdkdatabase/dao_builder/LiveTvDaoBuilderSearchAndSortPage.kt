/*
 * Forwards the given channel list to the callback unchanged, in one synchronous call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

fun LiveTvDaoBuilder.searchAndSortPage(
    onDbOperation: (List<LiveChannel>) -> Unit,
    temp: List<LiveChannel>
) {
    onDbOperation(temp)
}
