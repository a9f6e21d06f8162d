/*
 * Passes the given Boolean unchanged to the callback, on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun favouriteResult(onDbOperation: (Boolean) -> Unit, temp: Boolean) {
    onDbOperation(temp)
}
