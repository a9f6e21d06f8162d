/*
 * Passes an AddDeviceModel unchanged to the repository's add-device call at a URL built from the
 * base URL, and an AddDeviceCloudUserCallback on the same request handles the result.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import util.ErrorBodyParser

class AddDeviceCloudUserAction(private val request: PUDeviceRequest): Function2<String, AddDeviceModel, Unit> {

    override fun invoke(baseUrl: String, addDeviceModel: AddDeviceModel) {

        request.psCloudApiRepository.addDevice(
            url = ErrorBodyParser.addDeviceUrl(baseUrl),
            addDeviceModel = addDeviceModel,
            callback = AddDeviceCloudUserCallback(request = request)
        )
    }

}
