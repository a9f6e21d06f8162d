/*
 * Sends one callback per response to a FavouriteCallback, either the body text or the error body
 * converted by ErrorBodyParser.toException.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import callbacks.FavouriteCallback

/**
 * Collects responses from the API and relays them via the SDK callback.
 */
class SdkErrorCollector(scope: CoroutineScope, private val listener: FavouriteCallback) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        var emitted = false
        val body = value.body()
        if (body != null) {
            // emitted is set only after the listener returns, and an exception there leaves
            // through use and skips the fallback.
            body.use { listener.onSdkResponse(it.string()); emitted = true }
        } else {
            val error = value.errorBody()
            if (error != null) {
                error.use { listener.onSdkError(ErrorBodyParser.toException(it)); emitted = true }
            }
        }
        if (!emitted) {
            // The missing-response case goes through ErrorReporter, not straight to the listener.
            ErrorReporter.reportError("Null response from API", listener)
        }
    }
}
