/*
 * Turns each response into one listener call. A success body is sent as a string to onSdkResponse.
 * Otherwise the parsed error body goes to onSdkError, or a generic error when neither body exists.
 */
package app.network

import callbacks.SdkErrorListener
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ErrorForwardingCollector(
    scope: CoroutineScope,
    private val listener: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // handled records whether either branch reached the listener, so the fallback error fires
        // only when both bodies are null.
        var handled = false
        val body = value.body()
        if (body != null) {
            body.use {
                listener.onSdkResponse(it.string())
                handled = true
            }
        } else {
            value.errorBody()?.let { errorBody ->
                errorBody.use {
                    listener.onSdkError(ErrorBodyParser.parse(it))
                    handled = true
                }
            }
        }
        if (!handled) {
            listener.onSdkError(Throwable("Null response from API"))
        }
    }
}
