/*
 * Passes the given category channel list unchanged to the callback, on the caller's coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun deliverSearchAndSortByCategory(onDbOperation: (List<LiveChannel>) -> Unit, temp: List<LiveChannel>) {
    onDbOperation.invoke(temp)
}
