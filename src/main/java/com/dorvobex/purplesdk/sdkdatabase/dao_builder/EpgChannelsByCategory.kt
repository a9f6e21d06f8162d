/*
 * Forwards the LiveChannel list supplied at construction to the callback synchronously, without
 * launchOnMain or a suspend function.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class EpgChannelsByCategory(
    private val onDbOperation: (List<LiveChannel>) -> Unit,
    private val list: List<LiveChannel>
) {
    fun run() {
        onDbOperation.invoke(list)
    }
}
