/*
 * Turns each Retrofit response into exactly one callback call: the success body as a string, the
 * parsed error body, or a generic "Null response from API" error.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import callbacks.SdkErrorCallback
import util.ErrorBodyParser

/**
 * Collects responses from the API and relays them to the suspending SDK callback.
 */
class ResponseHandlerCollector(
    private val scope: CoroutineScope,
    private val callback: SdkErrorCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    /**
     * Retrofit leaves body() null for non-2xx responses, which is why the error body is checked
     * only in that branch.
     */
    private suspend fun handleResponse(response: Response<ResponseBody>) {
        var handled = false
        val body = response.body()
        if (body == null) {
            val error = response.errorBody()
            if (error != null) {
                // use closes the error body even if parsing or the callback throws.
                error.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
                handled = true
            }
        } else {
            body.use { callback.onSdkResponse(it.string()) }
            handled = true
        }
        // Reached only when both body and error body are null, so the callback still gets a
        // result.
        if (!handled) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
