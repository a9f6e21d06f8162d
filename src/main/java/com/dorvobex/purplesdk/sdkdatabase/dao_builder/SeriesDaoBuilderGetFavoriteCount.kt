package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 * Forwards the favorite-series count result to [onDbOperation].
 */
internal fun onFavoriteCountResult(
    onDbOperation: (Long?) -> Unit,
    temp: Long,
) = onDbOperation(temp)
