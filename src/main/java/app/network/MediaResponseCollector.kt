/*
 * Turns one Retrofit response into one FavouriteCallback outcome. A non-null body is read as a
 * string for onSdkResponse; otherwise the error body is parsed for onSdkError; with neither, the
 * failure is passed to ErrorReporter together with the callback.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import util.ErrorBodyParser
import retrofit2.Response

class MediaResponseCollector(
    scope: CoroutineScope,
    val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody?>> {

    override suspend fun emit(value: Response<ResponseBody?>) {
        val responseBody = value.body()
        when {
            responseBody != null -> {
                responseBody.use { callback.onSdkResponse(it.string()) }
            }

            // The !! relies on errorBody() returning the same stored body on both calls.
            value.errorBody() != null -> {
                value.errorBody()!!.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
            }

            else -> {
                ErrorReporter.report("Null response from API", callback)
            }
        }
    }

}
