/*
 * Turns each emitted response into a single callback: successful body text goes to onSdkResponse,
 * an error body is parsed by ErrorBodyParser for onSdkError, and a response with neither is
 * reported through ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

class SdkResponseHandler(
    scope: CoroutineScope,
    private val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        // body() is null for non-2xx responses, so those move on to the error body.
        if (body != null) {
            body.use {
                callback.onSdkResponse(it.string())
            }
            return
        }
        val errorBody = value.errorBody()
        if (errorBody != null) {
            // use closes the error body once parsed, even if parsing throws.
            errorBody.use {
                callback.onSdkError(
                    ErrorBodyParser.parse(it)
                )
            }
            return
        }
        // Reached only when both body and error body are null.
        ErrorReporter.report(
            message = "Null response from API",
            callback = callback
        )
    }
}
