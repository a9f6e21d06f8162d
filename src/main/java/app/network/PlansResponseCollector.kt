/*
 * Decodes a success body with Gson into a GetPlansListResponse for the listener, and routes error
 * bodies through ErrorBodyParser; the constructor's scope is not kept.
 */
package app.network

import callbacks.SdkErrorListener
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetPlansListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Reusable FlowCollector that parses the response into a [GetPlansListResponse].
 */
class PlansResponseCollector(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val sdkHandled = value.body()?.use {
            // This try also covers exceptions thrown inside onSdkResponse, so a failing callback
            // is reported the same way as a failed parse.
            try {
                callback.onSdkResponse(
                    Gson()
                        .fromJson(it.string(), GetPlansListResponse::class.java)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onSdkError(Throwable("Data parsing Exception"))
            }
        } ?: value.errorBody()?.use {
            callback.onSdkError(ErrorBodyParser.parseError(it))
        }
        // Reached when neither body is present, for example a successful response with no content.
        if (sdkHandled == null) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
