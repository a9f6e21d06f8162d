/*
 * Hands the callback an empty Vod list through launchOnMain, with no query or sorting done here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Vod

private suspend fun searchAndSortCategoryLaunch(
    onDbOperation: (List<Vod>) -> Unit
) {
    // The list is always empty, so the callback receives zero items.
    val temp = emptyList<Vod>()

    launchOnMain({
        onDbOperation.invoke(temp)
    })
}
