/*
 * Keeps a channel that may be null and passes it, null included, straight to the callback when run
 * is called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvByStreamId(
    private val channel: LiveChannel?,
    private val onDbOperation: (LiveChannel?) -> Unit
) {
    fun run() {
        onDbOperation(channel)
    }
}
