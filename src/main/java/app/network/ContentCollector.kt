/*
 * Collects raw Retrofit responses and sends the outcome to an SdkErrorListener. A success body is
 * read to a string and given to repository.dispatchJsonStatus, an error body is parsed by
 * ErrorBodyParser.parseErrorJson, and a response with neither is reported as a null-response
 * error.
 */
package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Sends success/error to [SdkErrorListener] only.
 */
class ContentCollector(
    scope: CoroutineScope,
    private val repository: ApiRepository,
    private val callback: SdkErrorListener,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        if (body != null) {
            // The body is read fully and closed before dispatch, so dispatchJsonStatus receives a
            // plain string and holds no stream.
            val rawBody = body.use { it.string() }
            repository.dispatchJsonStatus(callback, rawBody)
        } else {
            val errorBody = value.errorBody()
            if (errorBody != null) {
                errorBody.use { callback.onSdkError(ErrorBodyParser.parseErrorJson(it)) }
            } else {
                callback.onSdkError(Throwable("Null response from API"))
            }
        }
    }
}
