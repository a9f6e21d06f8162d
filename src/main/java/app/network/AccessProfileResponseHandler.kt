/*
 * Turns a Retrofit response emitted into the flow into callback calls: a present body is parsed
 * with Gson into an AccessProfileModel for onSdkResponse, a parse failure or an error body goes to
 * onSdkError, and a response with neither goes to ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses the response body into an [AccessProfileModel] and reports it.
 */
internal class AccessProfileResponseHandler(
    coroutineScope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            // use closes the body even when parsing throws, and string() reads it fully, so the
            // body can be read only once.
            body.use { ib ->
                val json = ib.string()
                try {
                    val parsed = Gson().fromJson(json, AccessProfileModel::class.java)
                    callback.onSdkResponse(parsed)
                } catch (e: Exception) {
                    e.localizedMessage
                    // Only the exception's message is passed on, not its type or stack trace.
                    callback.onSdkError(Throwable(e.localizedMessage))
                }
            }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorBody.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
            } else {
                ErrorReporter.report("Null response from API", callback)
            }
        }
    }
}
