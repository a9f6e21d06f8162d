package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import okhttp3.E_2

/**
 * Runs the repository request on IO, relays failures through [ErrorRelayLima] and hands the
 * response to [ShowDeviceInfoCollector].
 */
internal suspend fun fetchDevice(scope: CoroutineScope, repository: PsApiRepository, auth: String, gs: E_2, callback: FavouriteCallback) {
    // flowOn moves only the request upstream onto IO. onCompletion receives null on success or the
    // failure's throwable. Collection stays in the caller's context.
    repository.executeShowDeviceInfo(auth, gs)
        .flowOn(Dispatchers.IO)
        .onCompletion { ErrorRelayLima(it, callback) }
        .catch { }
        .collect(ShowDeviceInfoCollector(scope, callback))
}
