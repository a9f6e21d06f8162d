/*
 * Hands the series list unchanged to the callback in one synchronous call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun getSeriesGenreGroup(
    seriesList: List<Series>,
    onDbOperation: (seriesList: List<Series>?) -> Unit
) {
    onDbOperation(seriesList)
}
