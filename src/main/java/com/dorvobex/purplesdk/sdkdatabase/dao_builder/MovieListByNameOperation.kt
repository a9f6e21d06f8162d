/*
 * Passes the list to the callback as given; null elements stay in place.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun movieListByNameOperation(onDbOperation: (List<Vod?>) -> Unit, temp: List<Vod?>) {
    onDbOperation(temp)
}
