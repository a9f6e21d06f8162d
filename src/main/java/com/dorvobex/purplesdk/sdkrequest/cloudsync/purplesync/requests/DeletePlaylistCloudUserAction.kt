/*
 * Deletes a playlist on the cloud server by collecting the flow from deleteFlow: each emission
 * goes to ApiResponseCollector, and any exception thrown upstream of catch goes to the callback's
 * onSdkError.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.ApiResponseCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import util.ErrorBodyParser

 class DeletePlaylistCloudUserAction(
    private val request: PUPlaylistRequest,
    private val playlistLocalId: Long,
    private val baseUrl: String
) :
    Function1<String, Unit> {
    override fun invoke(playlistId: String){
        val repository = request.pSCloudPlaylistApiRepository
        val url = ErrorBodyParser.deletePlaylistUrl(baseUrl,playlistId)
        // The callback is built with both the local id given at construction and the server id
        // passed to invoke.
        val callback = DeletePlaylistCloudUserCallback(request, playlistLocalId, playlistId)

        repository.scope.launch {
            repository.deleteFlow(url)
                .catch { callback.onSdkError(it) }
                .collect(ApiResponseCollector(this, callback))
        }
    }
}
