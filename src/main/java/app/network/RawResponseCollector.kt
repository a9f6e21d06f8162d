/*
 * Delivers the outcome of a raw response to a FavouriteCallback. A success body is read, closed
 * and passed as a string to onSdkResponse, and an error body goes through parseErrorJson to
 * onSdkError. When there is no body at all, the listener and a null-response message are handed to
 * ErrorReporter.report.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Delivers raw JSON via [FavouriteCallback.onSdkResponse].
 */
class RawResponseCollector(
    scope: CoroutineScope,
    private val listener: FavouriteCallback,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        if (body != null) {
            val rawBody = body.use { it.string() }
            listener.onSdkResponse(rawBody)
        } else {
            val errorBody = value.errorBody()
            if (errorBody != null) {
                errorBody.use { listener.onSdkError(ErrorBodyParser.parseErrorJson(it)) }
            } else {
                // This path goes through ErrorReporter rather than calling the listener directly,
                // unlike the two body branches.
                ErrorReporter.report("Null response from API", listener)
            }
        }
    }
}
