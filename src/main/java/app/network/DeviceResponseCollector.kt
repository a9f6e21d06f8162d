/*
 * Reports one Retrofit response to the listener. A body is parsed by Gson into GetDeviceResponse
 * for onSdkResponse, an error body goes through ErrorBodyParser to onSdkError, and a response with
 * neither gives a fixed null-response error.
 */
package app.network

import callbacks.SdkErrorListener
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetDeviceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

class DeviceResponseCollector(
    scope: CoroutineScope,
    private val listener: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        // Stays false only when body() and errorBody() are both null.
        var worked = false

        // The error body is only read when there is no body.
        value.body()?.let { loginResponse ->
            worked = true
            loginResponse.use {
                // Reading, Gson parsing and onSdkResponse itself share this try, so a throw from
                // any of them becomes the generic parsing error.
                try {
                    listener.onSdkResponse(Gson().fromJson(it.string(), GetDeviceResponse::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.onSdkError(Throwable("Data parsing Exception"))
                }
            }
        } ?: value.errorBody()?.let { err ->
            worked = true
            err.use { listener.onSdkError(ErrorBodyParser.parse(it)) }
        }
        if (!worked) {
            listener.onSdkError(Throwable("Null response from API"))
        }
    }
}
