package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the random-series result to [onDbOperation].
 */
internal fun onRandomSeriesResult(
    onDbOperation: (List<Series?>) -> Unit,
    temp: List<Series>,
) = onDbOperation(temp)
