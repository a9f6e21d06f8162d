/*
 * Every overload ends in the callback: both suspend ones send an empty list within launchOnMain;
 * the non-suspend one forwards its series argument.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series

internal suspend fun searchAndSortCategory(onDbOperation: (List<LiveChannel>) -> Unit) {
    val temp = emptyList<LiveChannel>()
    launchOnMain {
        searchAndSortCategoryDbOperation(onDbOperation = onDbOperation,temp = temp)
    }
}

fun searchAndSortCategory(
    series: List<Series>,
    onDbOperation: (series: List<Series>?) -> Unit
) {
    onDbOperation(series)
}

/**
 * JvmName is needed because this and the live-channel overload erase to the same JVM signature.
 */
@JvmName("searchAndSortSeriesCategory")
suspend fun searchAndSortCategory(
    onDbOperation: (seriesList: List<Series>?) -> Unit
) {

    launchOnMain {
            onDbOperation(emptyList())
        }
}
