/*
 * Passes the given channel list, unchanged, straight to the caller's callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun deliverSearchAndSort(onDbOperation: (List<LiveChannel>) -> Unit, temp: List<LiveChannel>) {
    onDbOperation.invoke(temp)
}
