package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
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
    // executeRequestLambda emits into this flow; its blocking execute() runs on IO through flowOn,
    // and any exception it throws reaches catch.
    flow<Response<ResponseBody>> { executeRequestLambda(this, service, key) }
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect { response ->
            withContext(Dispatchers.Main.immediate) {
                // Results are delivered on Main; a response with neither body reports nothing.
                if (response.body() != null) {
                    response.body()?.use {
                        callback.onSdkResponse(it.string())
                    }
                } else {
                    response.errorBody()?.use {
                        callback.onSdkError(ErrorBodyParser.parseError(it))
                    }
                }
            }
        }
}
