/*
 * Passes a present response body to onSdkResponse as raw text without parsing; an error body is
 * parsed by ErrorBodyParser for onSdkError, and a response with neither yields a Throwable with a
 * fixed message.
 */
package app.network

import callbacks.SdkErrorListener
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Reports the response body as a plain string.
 */
internal class StringResponseHandler(
    coroutineScope: CoroutineScope,
    private val callback: SdkErrorListener,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            // use closes the body once string() has read all of it into memory.
            body.use { ib -> callback.onSdkResponse(ib.string()) }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorBody.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
            } else {
                callback.onSdkError(Throwable("Null response from API"))
            }
        }
    }
}
