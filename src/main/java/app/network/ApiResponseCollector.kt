/*
 * Turns one Retrofit response into exactly one listener call. A non-null body is read as a string
 * for onSdkResponse; otherwise a non-null error body is parsed for onSdkError; with neither, a
 * generic Throwable goes to onSdkError.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import util.ErrorBodyParser
import retrofit2.Response

class ApiResponseCollector(
    scope: CoroutineScope,
    val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody?>> {

    override suspend fun emit(value: Response<ResponseBody?>) {
        val responseBody = value.body()
        val errorBody = value.errorBody()
        if (responseBody != null) {
            // use closes the body after reading, even if the callback throws, and the early return
            // stops the error branch from running.
            responseBody.use { callback.onSdkResponse(it.string()) }
            return
        }

        if (errorBody != null) {
            errorBody.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
            return
        }

        callback.onSdkError(Throwable("Null response from API"))
    }
}
