/*
 * Reports a category count of zero by calling the callback inside launchOnMain from the suspending
 * run.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class LiveTvCategoryCountLoader(
    private val onDbOperation: (Long) -> Unit
) {
    suspend fun run() {
        launchOnMain {
            onDbOperation(0)
        }
    }
}
