package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Always delivers an empty list, never null, so callers get no rows here.
 */
suspend fun searchAndSortCategory(
    onDbOperation: (seriesList: List<Series>?) -> Unit
) {

    launchOnMain {
            onDbOperation(emptyList())
        }
}
