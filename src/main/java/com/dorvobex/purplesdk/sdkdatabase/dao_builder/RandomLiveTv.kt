/*
 * Passes the channel list given at construction to the callback on run, without picking or
 * shuffling anything itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class RandomLiveTv(
    private val channels: List<LiveChannel>,
    private val onDbOperation: (List<LiveChannel>) -> Unit
) {
    fun run() {
        onDbOperation(channels)
    }
}
