/*
 * Turns a Retrofit response emitted into the flow into callback calls: a present body is parsed
 * with Gson into a PurpleAIResponseModel for onSdkResponse, an error body goes to onSdkError, and
 * a response with neither goes to ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses the response body into a [PurpleAIResponseModel] and reports it. A
 * parsing failure is reported with a fixed message.
 */
internal class PurpleAiResponseHandler(
    coroutineScope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value must be a Response; any other value fails this cast with
        // ClassCastException.
        val response = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            body.use { ib ->
                val json = ib.string()
                try {
                    val parsed = Gson().fromJson(json, PurpleAIResponseModel::class.java)
                    callback.onSdkResponse(parsed)
                } catch (e: Exception) {
                    e.localizedMessage
                    // The caught exception's details are dropped, so every parse failure reaches
                    // the callback with the same message.
                    callback.onSdkError(Throwable("Data parsing Exception"))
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
