/*
 * Deletes one device from the cloud account: the device id goes into the URL, and a model request
 * runs in the repository's scope with DeleteDeviceCallback receiving the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.ModelRequestCollector
import kotlinx.coroutines.launch
import util.ErrorBodyParser

internal class DeleteDeviceCloudUserAction(private val request: PUDeviceRequest) :
    Function2<String, String,
            Unit> {
    override fun invoke(baseUrl: String, hDeviceId: String) {
        val repository = request.psCloudApiRepository
        val url = ErrorBodyParser.deleteDeviceUrl(baseUrl,hDeviceId)
        val callback = DeleteDeviceCallback(request)

        // The call is fire-and-forget; invoke returns before the request runs.
        repository.scope.launch {
            ModelRequestCollector(
                request = repository,
                routeName = url,
                callback = callback
            )(this)
        }
    }
}
