/*
 * Turns a Retrofit response emitted into the flow into callback calls: a present body is parsed
 * with Gson as a JSON array of ParentalControlModel, an error body goes to onSdkError, and a
 * response with neither goes to ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Parses the response body into a list of [ParentalControlModel] and reports it.
 */
internal class ParentalControlResponseHandler(
    coroutineScope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val response = value as Response<ResponseBody>
        val body = response.body()
        if (body != null) {
            body.use { ib ->
                val parsed: Array<ParentalControlModel> = Gson().fromJson(ib.string(), Array<ParentalControlModel>::class.java)
                callback.onSdkResponse(kotlin.collections.p_2.Ky(parsed))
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
