/*
 * Turns one Retrofit response into a callback. A body is parsed by Gson into UserProfileModel for
 * onSdkResponse, an error body goes through ErrorBodyParser to onSdkError, and a response with
 * neither gets a fixed null-response error.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

class UserProfileResponseCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        var worked = false

        // The error body is only read when there is no body.
        value.body()?.let { loginResponse ->
            worked = true
            loginResponse.use {
                // The body is read before the try, so only Gson parsing and onSdkResponse failures
                // are caught. Those failures are reported with the exception's own message rather
                // than a fixed text.
                val json = it.string()
                try {
                    callback.onSdkResponse(Gson().fromJson(json, UserProfileModel::class.java))
                } catch (e: Exception) {
                    e.localizedMessage
                    callback.onSdkError(Throwable(e.localizedMessage))
                }
            }
        } ?: value.errorBody()?.let { err ->
            worked = true
            err.use { callback.onSdkError(ErrorBodyParser.parse(it)) }
        }
        if (!worked) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
