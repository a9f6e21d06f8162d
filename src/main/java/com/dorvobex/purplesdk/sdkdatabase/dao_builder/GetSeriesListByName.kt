/*
 * Forwards the list unchanged to the callback at once; no filtering happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun getSeriesListByName(
    seriesList: List<Series>,
    onDbOperation: (seriesList: List<Series>?) -> Unit
) {
    onDbOperation(seriesList)
}
