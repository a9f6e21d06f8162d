package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the random Series by category ID result to [onDbOperation].
 */
internal fun onRandomSeriesByCategoryIdResult(
    onDbOperation: (List<Series?>) -> Unit,
    temp: List<Series>,
) = onDbOperation(temp)
