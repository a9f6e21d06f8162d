/*
 * Runs the given callback once, with no arguments and no other work.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

private fun updateTmdbLogoOp(onDbOperation: () -> Unit) {
    onDbOperation.invoke()
}
