/*
 * Wraps one blocking add-device request for the given device id and model in a cold flow that
 * emits the raw response once collected.
 */
package app.network

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

internal class AddDeviceFlow(
    private val service: LoginResponseHandler,
    private val deviceId: String,
    private val device: AddDeviceModel,
) {
    operator fun invoke(): Flow<Response<ResponseBody>> = flow {
        // execute blocks the collecting thread, so the collector chooses the dispatcher.
        emit(service.psApiInterface.addDevice(deviceId, device).execute())
    }
}
