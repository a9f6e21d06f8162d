/*
 * Takes a non-null Vod, so the callback's nullable parameter never receives null from here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun movieByStreamIdScopeOffOperation(
    onDbOperation: (Vod?) -> Unit,
    temp: Vod
) {
    onDbOperation(temp)
}
