/*
 * Passes the list it was built with, as is, to the callback on run, and does no filtering of its
 * own.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class RecentlyAddedLiveTv(
    private val filteredList: List<LiveChannel>,
    private val onDbOperation: (List<LiveChannel>) -> Unit
) {
    fun run() {
        onDbOperation(filteredList)
    }
}
