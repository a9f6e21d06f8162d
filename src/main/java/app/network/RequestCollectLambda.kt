/*
 * Runs the request flow on the IO dispatcher and hands each response to the callback on the main
 * dispatcher: a body as its string, an error body through ErrorBodyParser.
 */
package app.network

import callbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import util.ErrorBodyParser

/**
 * Sends the request built from [path], [name] and [value] and reports the result to [callback].
 */
suspend fun requestCollectLambda(
    service: CachedRepository,
    path: String,
    name: String,
    value: String,
    callback: SdkCallback
) {
    // flowOn moves only the upstream request to IO, and catch sees only upstream exceptions, not
    // ones thrown by the callbacks in collect.
    service.requestFlow(ErrorBodyParser.resolvePath(path), ErrorBodyParser.buildRequestBody(name, value))
        .flowOn(Dispatchers.IO)
        .catch { callback.onSdkError(it) }
        .collect { response ->
            withContext(Dispatchers.Main.immediate) {
                // If both bodies are null, neither callback runs.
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
