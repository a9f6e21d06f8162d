/*
 * Stores a LiveChannel at construction and passes that same object to the callback whenever run is
 * called.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

class ChannelFromHistory(
    private val onDbOperation: (LiveChannel) -> Unit,
    private val channel: LiveChannel
) {
    fun run() = onDbOperation.invoke(channel)

}
