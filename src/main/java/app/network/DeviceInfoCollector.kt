/*
 * Turns one device-info Retrofit response into callback calls on an SdkErrorListener. A body's
 * `data` object is mapped with Gson to SingleDeviceInfo. A body without `data`, or an error body,
 * goes through ErrorBodyParser. A response with neither body reaches onSdkError.
 */
package app.network

import callbacks.SdkErrorListener
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.SingleDeviceInfo
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Collects the device info response: parses its `data` object into [SingleDeviceInfo]
 * or reports the error body to the callback.
 */
internal class DeviceInfoCollector(
    scope: CoroutineScope,
    private val callback: SdkErrorListener,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        // The body is read once into rawBody because an OkHttp ResponseBody stream can be consumed
        // only once, and use closes it afterwards.
        val handled = value.body()?.use { body ->
            val rawBody = body.string()
            // optJSONObject gives null when `data` is missing or not an object. The raw text is
            // then rewrapped in a new ResponseBody with the same content type for ErrorBodyParser.
            val data = JSONObject(rawBody).optJSONObject("data")
            data?.let {
                try {
                    callback.onSdkResponse(Gson().fromJson(it.toString(), SingleDeviceInfo::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onSdkError(Throwable("Data parsing Exception"))
                }
            } ?: callback.onSdkError(ErrorBodyParser.parse(ResponseBody.create(body.contentType(), rawBody)))
        } ?: value.errorBody()?.use { errBody ->
            callback.onSdkError(ErrorBodyParser.parse(errBody))
        }

        // handled is null when the response has neither a body nor an error body.
        if (handled == null) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
