package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the series-by-name result to [onDbOperation].
 */
internal fun onSeriesByNameResult(
    onDbOperation: (Series?) -> Unit,
    temp: Series,
) = onDbOperation(temp)
