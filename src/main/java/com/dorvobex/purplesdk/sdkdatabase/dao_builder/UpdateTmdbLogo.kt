/*
 * Calls the callback once in the calling coroutine and does nothing else.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

suspend fun updateTmdbLogo(
    onDbOperation: () -> Unit,
) {
    onDbOperation()
}
