/*
 * Hands the nullable Vod to the callback unchanged, null included, once.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun movieByNameAndYearOperation(
    onDbOperation: (Vod?) -> Unit,
    temp: Vod?
) {
    onDbOperation(temp)
}
