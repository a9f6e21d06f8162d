package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the series-by-name-with-release-date-and-description result
 * to [onDbOperation].
 */
internal fun onSeriesByNameReleaseDateAndDesResult(
    onDbOperation: (Series?) -> Unit,
    temp: Series,
) = onDbOperation(temp)
