package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun searchAndSortCategory(onDbOperation: (List<LiveChannel>) -> Unit) {
    // temp is always empty, so the callback never receives channels here.
    val temp = emptyList<LiveChannel>()
    launchOnMain {
        searchAndSortCategoryDbOperation(onDbOperation = onDbOperation,temp = temp)
    }
}
