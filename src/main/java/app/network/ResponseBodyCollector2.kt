/*
 * Delivers each response to the favourite listener once. The success body goes as a string, or
 * else the parsed error body goes as an error. When both bodies are null, ErrorReporter gets the
 * case along with the listener.
 */
package app.network

import callbacks.FavouriteCallback
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseBodyCollector2(
    scope: CoroutineScope,
    private val listener: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // handled becomes true only inside a use block, after the listener call has returned.
        var handled = false
        val body = value.body()
        if (body != null) {
            body.use {
                listener.onSdkResponse(it.string())
                handled = true
            }
        } else {
            value.errorBody()?.let { errorBody ->
                errorBody.use {
                    listener.onSdkError(ErrorBodyParser.parse(it))
                    handled = true
                }
            }
        }
        if (!handled) {
            ErrorReporter.report("Null response from API", listener)
        }
    }
}
