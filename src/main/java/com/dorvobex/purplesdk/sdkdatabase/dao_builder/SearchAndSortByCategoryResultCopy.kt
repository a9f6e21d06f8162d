/*
 * Passes the given Vod list unchanged to the callback, synchronously.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

fun searchAndSortByCategoryResultCopy(onDbOperation: (List<Vod>) -> Unit, temp: List<Vod>) {
    onDbOperation(temp)
}
