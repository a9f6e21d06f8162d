/*
 * Collects a response and reports one outcome to the callback: the body text, the parsed error
 * body, or a null-response report.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

class SdkResponseCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()

        if (body != null) {
            // use closes the body after string() reads it fully; a response with no body falls
            // through to the error checks.
            body.use {
                callback.onSdkResponse(it.string())
            }
            return
        }

        value.errorBody()?.use {
            callback.onSdkError(ErrorBodyParser.parse(it))
            return
        }

        // Reached only when both body and error body are null.
        ErrorReporter.report("Null response from API", callback)
    }
}
