package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

/**
 * Forwards the filtered recently-added series list to [onDbOperation].
 */
internal fun onRecentlyAddedResult(
    onDbOperation: (List<Series?>) -> Unit,
    filteredList: List<Series>,
) = onDbOperation(filteredList)
