package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the series-by-seriesId result to [onDbOperation].
 */
internal fun onSeriesBySeriesIdResult(
    onDbOperation: (Series?) -> Unit,
    temp: Series,
) = onDbOperation(temp)
