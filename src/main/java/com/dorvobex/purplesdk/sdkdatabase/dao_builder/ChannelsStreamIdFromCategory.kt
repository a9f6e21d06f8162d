/*
 * Forwards the stream id list given at construction directly to the callback, on the caller's
 * thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

class ChannelsStreamIdFromCategory(
    private val onDbOperation: (List<String>) -> Unit,
    private val list: List<String>
) {
    fun run() {
        onDbOperation.invoke(list)
    }
}
