/*
 * Turns one favourites Retrofit response into callback calls on a FavouriteCallback. A body is
 * mapped by Gson to DataFavouriteModel, and an error body goes through ErrorBodyParser.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Collects the favourites response into [DataFavouriteModel] or reports the error body to the callback.
 */
internal class FavouriteCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val handled = value.body()?.use { body ->
            val rawBody = body.string()
            // Gson maps the whole body here, not a nested `data` object as DeviceInfoCollector
            // does, and nothing in emit catches a parse exception.
            val model = Gson().fromJson(rawBody, DataFavouriteModel::class.java)
            callback.onSdkResponse(model)
        } ?: value.errorBody()?.use { errBody ->
            callback.onSdkError(ErrorBodyParser.parse(errBody))
        }

        // With neither body nor error body, the message and callback go to ErrorReporter rather
        // than straight to onSdkError.
        if (handled == null) {
            ErrorReporter.report("Null response from API", callback)
        }
    }
}
