/*
 * Forwards the nullable Vod to the callback as given, calling it once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun movieByNameOperation(
    onDbOperation: (Vod?) -> Unit,
    temp: Vod?
) {
    onDbOperation(temp)
}
