/*
 * Handles responses the same way as ResponseBodyCollector, but splits the body and error-body
 * branches into helpers. Each helper reports whether it fired.
 */
package app.network

import callbacks.FavouriteCallback
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResponseBodyCollectorCopy(
    scope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // The || short-circuits, so the error body is checked only when there is no body. A
        // successful response with a null body reaches the report.
        val responded = handleBody(value) || handleError(value)
        if (!responded) ErrorReporter.report("Null response from API", callback)
    }

    private fun handleBody(value: Response<ResponseBody>): Boolean =
        value.body()?.let { body ->
            body.use { callback.onSdkResponse(it.string()) }
            true
        } ?: false

    private fun handleError(value: Response<ResponseBody>): Boolean =
        value.errorBody()?.let { error ->
            error.use { callback.onSdkError(ErrorBodyParser.parseErrorBody(it)) }
            true
        } ?: false
}
