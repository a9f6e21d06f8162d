/*
 * Passes a stored, possibly null channel directly to the callback on run, with no lookup of its
 * own.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal class LiveTvByStreamIdScopeOff(
    private val channel: LiveChannel?,
    private val onDbOperation: (LiveChannel?) -> Unit
) {
    fun run() {
        onDbOperation(channel)
    }
}
