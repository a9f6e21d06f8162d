/*
 * Passes the given series straight to the callback once, synchronously, never passing null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

fun getSeriesBySeriesIdScopeOff(
    series: Series,
    onDbOperation: (series: Series?) -> Unit
) {
    onDbOperation(series)
}
