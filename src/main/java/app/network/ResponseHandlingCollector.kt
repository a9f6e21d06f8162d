/*
 * Collects Retrofit responses and delivers each to an SDK callback: the success body as a string,
 * the parsed error body as an error, or a fixed null-response error when neither body exists.
 */
package app.network

import callbacks.SdkErrorCallback
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseHandlingCollector(
    private val scope: CoroutineScope, private val callback: SdkErrorCallback) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
        
    }

    /**
     * Each body is closed by use after reading, so the connection is released even if the callback
     * throws.
     */
    private suspend fun handleResponse(response: Response<ResponseBody>) {
        var isHttpOk = false

        val okBody = response.body()
        if (okBody != null) {
            isHttpOk = true
            // okBody
            okBody.use {
                callback.onSdkResponse(it.string())
            }
        } else {
            val e = response.errorBody()
            if (e !=null) {
                isHttpOk = true
                // errorBody
                e.use {
                    callback.onSdkError(
                        ErrorBodyParser.parse(it)
                    )
                }
            }
        }
        // True only when body and errorBody are both null.
        if (!isHttpOk) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
