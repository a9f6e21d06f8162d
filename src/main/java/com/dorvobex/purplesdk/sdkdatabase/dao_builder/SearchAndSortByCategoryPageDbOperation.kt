/*
 * Hands the given channel list unchanged to the callback, without filtering or sorting.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun searchAndSortByCategoryPageDbOperation (
    onDbOperation: (List<LiveChannel>) -> Unit,
    temp:List<LiveChannel>
) {
    onDbOperation(temp)
}
