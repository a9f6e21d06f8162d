package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Runs the list request on IO. Errors go via [ErrorRelayPapa]; the response goes to
 * [AiResponseCollector].
 */
internal suspend fun fetchList(cs: CoroutineScope, repository: PsApiRepository, url: String, callback: FavouriteCallback) {
    // flowOn puts only getList on IO. onCompletion sees null on success or the throwable, and
    // collection stays in the caller's context.
    repository.getList(url)
        .flowOn(Dispatchers.IO)
        .onCompletion { ErrorRelayPapa(it, callback) }
        .catch { }
        .collect(AiResponseCollector(cs, callback))
}
