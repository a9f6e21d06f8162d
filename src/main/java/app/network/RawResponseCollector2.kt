/*
 * Passes a success body to the listener as a raw string and an error body through ErrorBodyParser,
 * with no decoding of its own; the constructor's scope is not kept.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Reusable FlowCollector that forwards raw API string response.
 */
class RawResponseCollector2(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val sdkHandled = value.body()?.use {
            callback.onSdkResponse(it.string())
        } ?: value.errorBody()?.use {
            callback.onSdkError(ErrorBodyParser.parseError(it))
        }
        // Covers a response with no body and no error body, such as a successful reply with no
        // content.
        if (sdkHandled == null) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
