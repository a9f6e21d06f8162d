/*
 * Runs FetchVpnFlow for the id with its upstream on Dispatchers.IO, passes each value to
 * SeriesDetailsTransform, and collects with SplashBinding, which gets both the caller's scope and
 * the callback.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class SeriesDetailsLoader(
    private val callback: SdkCallback,
    private val repository: PsRepository,
    private val id: String
) {

    suspend fun load(collector: CoroutineScope) {
        FetchVpnFlow(repository, id)
            .flowOn(Dispatchers.IO)
            .onEach(SeriesDetailsTransform(callback))
            .collect(SplashBinding(collector, callback))
    }
}
