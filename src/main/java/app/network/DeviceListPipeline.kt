/*
 * Builds a cold flow from ExecuteMapQuerySuspend with its work on Dispatchers.Default, routes
 * upstream exceptions to the listener via DeviceListTransform, and collects values with
 * DeviceListCollector.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import callbacks.FavouriteCallback

/**
 * Flow pipeline that executes the request and relays responses to the listener.
 */

internal suspend fun CoroutineScope.DeviceListPipeline(
    cloudApi: PsApiRepository,
    deviceKey: String,
    params: Map<String, String>,
    listener: FavouriteCallback
) {
    // flowOn moves only the upstream steps, so DeviceListCollector still runs in the caller's
    // context.
    flow(ExecuteMapQuerySuspend(cloudApi, deviceKey, params))
        .flowOn(Dispatchers.Default)
        .catch(DeviceListTransform(listener))
        .collect(DeviceListCollector(this@DeviceListPipeline, listener))
}
