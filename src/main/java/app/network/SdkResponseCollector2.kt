/*
 * Sends each response to an SdkErrorListener as either the body text or an exception built from
 * the error body.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import callbacks.SdkErrorListener

/**
 * Collects responses from the API and relays them to the SDK listener.
 */
class SdkResponseCollector2(scope: CoroutineScope, private val callback: SdkErrorListener) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        var emitted = false
        val body = value.body()
        if (body != null) {
            // use closes the body after it has been read as a string, including when the callback
            // throws.
            body.use { callback.onSdkResponse(it.string()); emitted = true }
        } else {
            val error = value.errorBody()
            if (error != null) {
                error.use { callback.onSdkError(ErrorBodyParser.toException(it)); emitted = true }
            }
        }
        if (!emitted) {
            // Only when the response carries neither body does the listener get this generic
            // Throwable.
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
