/*
 * Delivers a history response as a list. The JSON body is parsed by Gson as an array of
 * HistoryAPIResponseModel and passed on as a List to onSdkResponse, an error body goes through
 * ErrorBodyParser to onSdkError, and a response with neither gets a fixed error.
 */
package app.network

import callbacks.FavouriteCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

class HistoryResponseCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        var worked = false

        // The error body is only read when there is no body.
        value.body()?.let { loginResponse ->
            worked = true
            loginResponse.use {
                // Gson is given the array class, since a List target would need a type token, and
                // toList() then builds the List the callback takes.
                callback.onSdkResponse(
                    Gson().fromJson(
                        it.string(),
                        Array<HistoryAPIResponseModel>::class.java
                    ).toList()
                )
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
