/*
 * Wraps FetchDeviceFlow in a cold flow that runs on Dispatchers.Default, sends upstream exceptions
 * to the callback through ErrorRelayBravo, and passes each emitted value to ResponseForwarder.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import callbacks.FavouriteCallback

/**
 * Flow pipeline that executes the request and relays responses to the callback.
 */

internal suspend fun CoroutineScope.ApiPipeline(
    cloudApi: PsApiRepository,
    deviceKey: String,
    params: Map<String, String>,
    callback: FavouriteCallback
) {
    // Nothing executes until collect, and collect suspends the caller until the flow completes or
    // fails.
    flow(FetchDeviceFlow(cloudApi, deviceKey, params))
        .flowOn(Dispatchers.Default)
        .catch(ErrorRelayBravo(callback))
        .collect(ResponseForwarder(this@ApiPipeline, callback))
}
