/*
 * Forwards the Vod list to the callback once; a null list becomes an empty list, so the callback
 * never receives null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

suspend fun randomMoviesByCategoryIdOperation(
    onDbOperation: (List<Vod?>) -> Unit,
    temp: List<Vod?>?
) {
    onDbOperation(temp ?: emptyList())
}
