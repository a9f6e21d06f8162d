/*
 * Collects Retrofit responses and reports each one to the listener: the success body as text
 * through onSdkResponse, or the parsed error body through onSdkError.
 */
package app.network

import callbacks.SdkErrorListener
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ApiResponseCollector2(
    scope: CoroutineScope,
    private val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // Stays false only if the response has neither a success body nor an error body, which
        // triggers the fallback error below.
        var isHttpOk = false

        val okBody = value.body()
        if (okBody != null) {
            isHttpOk = true
            // ok

            okBody.use {
                callback.onSdkResponse(it.string())
            }
        } else {
            val e = value.errorBody()
            if (e != null) {
                isHttpOk = true
                // errorBody

                e.use {
                    callback.onSdkError(ErrorBodyParser.parse(it))
                }
            }
        }
        if (!isHttpOk) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
