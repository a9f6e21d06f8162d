/*
 * Forwards the given channel list to the callback as received, unfiltered and unsorted.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun searchAndSortByFavoriteDbOperation (onDbOperation: (List<LiveChannel>) -> Unit, temp: List<LiveChannel>) {
    onDbOperation(temp)
}
