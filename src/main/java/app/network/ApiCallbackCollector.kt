/*
 * Receives each Retrofit response from a flow and routes it by which body is present. A success
 * body is read whole as text and passed to the login response handler, with the error listener
 * wrapped in a forwarder; an error body is parsed and reported as an SDK error.
 */
package app.network

import callbacks.SdkErrorListener
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ApiCallbackCollector(
    scope: CoroutineScope,
    private val sink: LoginResponseHandler,
    private val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        var isHttpOk = false

        val okBody = value.body()
        if (okBody != null) {
            isHttpOk = true
            // okBody
            okBody.use {
            sink.parseLoginResponse(it.string(),  StringResponseForwarder(callback))
            }
        } else {
            val e = value.errorBody()
            if (e != null) {
                isHttpOk = true
                // errorBody
            e.use {
                callback.onSdkError(
                    ErrorBodyParser.parse(it)
                )
            }}
        }
        // Reached only when both bodies are null.
        if (!isHttpOk) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
