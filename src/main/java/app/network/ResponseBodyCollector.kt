/*
 * Turns each response into exactly one callback. A body goes to onSdkResponse as a string, an
 * error body goes through ErrorBodyParser to onSdkError, and a response with neither is reported
 * as a null response.
 */
package app.network

import callbacks.FavouriteCallback
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResponseBodyCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val responded =
            value.body()?.let { body ->
                body.use { callback.onSdkResponse(it.string()) }
                true
            } ?: value.errorBody()?.let { error ->
                error.use {
                    callback.onSdkError(ErrorBodyParser.parseErrorBody(it))
                }
                true
            } ?: false
        if (!responded) {
            ErrorReporter.report("Null response from API", callback)
        }
    }
}
