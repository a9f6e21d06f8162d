/*
 * Replaces the stored live channels with the given list through one suspending DAO call.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

class InsertListDbTask(private val request: PSDbRequest, private val list: List<PsDataModel>) {
    suspend operator fun invoke() {
        request.psDatabase.liveChannelDao().replaceChannels(list)
    }

}
