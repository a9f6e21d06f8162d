package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the series-by-name-with-release-date result to [onDbOperation].
 */
internal fun onSeriesByNameReleaseDateResult(
    onDbOperation: (Series?) -> Unit,
    temp: Series,
) = onDbOperation(temp)
