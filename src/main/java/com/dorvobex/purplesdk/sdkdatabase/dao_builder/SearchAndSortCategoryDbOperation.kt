/*
 * Delivers the given channel list to the callback unchanged, doing nothing else.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun searchAndSortCategoryDbOperation (onDbOperation: (List<LiveChannel>) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
