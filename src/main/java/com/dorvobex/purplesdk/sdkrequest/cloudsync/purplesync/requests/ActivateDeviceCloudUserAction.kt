/*
 * Sends a device activation call through the request's cloud API repository, and passes the
 * outcome to a callback built on the same request.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import util.ErrorBodyParser

class ActivateDeviceCloudUserAction(private val request: PUDeviceRequest) :  Function3<String, String,
        String, Unit> {
    override fun invoke(baseUrl: String, hDeviceId: String, hPlanId: String) {

        // The keys device_id and plan_id name the two parameters that the repository call
        // receives.
        val hParams : Map<String, String> = mapOf(
            "device_id" to hDeviceId,
            "plan_id" to hPlanId
        )

        request.psCloudApiRepository.activateDevice(
            url = ErrorBodyParser.activateDeviceUrl(baseUrl),
            params = hParams,
            callback = ActivateDeviceCloudUserCallback(request)
        )
    }
}
