/*
 * Runs an add-device request through a flow, moves its upstream work onto Dispatchers.Default,
 * turns upstream exceptions into callback errors with ErrorRelayAlpha, and hands each emitted
 * value to DeviceInfoCollector along with the calling scope.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import callbacks.SdkErrorListener

/**
 * Flow pipeline that adds a device and collects the response.
 */

internal suspend fun CoroutineScope.AddDeviceFlow2(
    repository: app.network.LoginResponseHandler,
    deviceKey: String,
    model: AddDeviceModel,
    callback: SdkErrorListener
) {
    // catch only sees failures from upstream of it, so an exception thrown inside the collector
    // reaches the caller instead of the callback.
    app.network.AddDeviceFlow(repository, deviceKey, model)()
        .flowOn(Dispatchers.Default)
        .catch(ErrorRelayAlpha(callback))
        .collect(DeviceInfoCollector(this@AddDeviceFlow2, callback))
}
