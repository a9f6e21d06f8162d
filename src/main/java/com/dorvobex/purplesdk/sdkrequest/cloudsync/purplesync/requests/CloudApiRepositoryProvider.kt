/*
 * Supplies a LoginResponseHandler each time it is invoked, looking it up by class through one of
 * two chains on the device request, picked by whether that request is a c_2.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.network.LoginResponseHandler
import yd.c_2

internal class CloudApiRepositoryProvider(private val deviceRequest: PUDeviceRequest) :
    () -> LoginResponseHandler {
    override fun invoke(): LoginResponseHandler {
        return if (deviceRequest is c_2) {
            deviceRequest.c().l(LoginResponseHandler::class, null, null)
        } else {
            deviceRequest.getKoin().L().h()
                .l(LoginResponseHandler::class, null, null)
        }
    }
}
