/*
 * Passes the flag to the callback unchanged; it never receives null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

fun isFavourite(
    isFav: Boolean,
    onDbOperation: (isFav: Boolean?) -> Unit
) {
    onDbOperation(isFav)
}
