/*
 * Decodes a success body with Gson into a ParentalControlModel and hands it to the callback, while
 * error bodies go through ErrorBodyParser. The constructor's scope is not kept.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Reusable FlowCollector that parses the response into a [ParentalControlModel].
 */
class ParentalControlCollector(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val sdkHandled = value.body()?.use {
            val res = it.string()
            // A Gson parse exception is not caught here and leaves emit, though use still closes
            // the body.
            val data = Gson()
                .fromJson(res, ParentalControlModel::class.java)
            callback.onSdkResponse(data)
        } ?: value.errorBody()?.use {
            callback.onSdkError(ErrorBodyParser.parseError(it))
        }
        if (sdkHandled == null) {
            // Responses with neither a body nor an error body are handed to ErrorReporter rather
            // than to the callback directly.
            ErrorReporter.reportError("Null response from API", callback)
        }
    }
}
