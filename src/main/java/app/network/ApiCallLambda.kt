package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Requests [key] and reports the result to [callback].
 */
suspend fun apiCallLambda(
    callback: SdkCallback,
    service: CachedRepository,
    key: String
) {
    // executeRequestLambda emits into this flow; its blocking execute() and the reading of the
    // body run on IO through flowOn, and any exception either throws reaches catch.
    flow<Response<ResponseBody>> { executeRequestLambda(this, service, key) }
        .map { response -> response.body()?.use { it.string() } ?: response.errorBody()?.use { ErrorBodyParser.parseError(it) } }
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect { result ->
            withContext(Dispatchers.Main.immediate) {
                // Results are delivered on Main; a response with neither body reports nothing.
                if (result is String) {
                    callback.onSdkResponse(result)
                } else if (result is Throwable) {
                    callback.onSdkError(result)
                }
            }
        }
}
