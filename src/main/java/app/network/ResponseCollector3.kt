/*
 * Passes a successful body to the listener as a raw string, with no parsing. A failed response
 * sends its ErrorBodyParser result as an error.
 */
package app.network

import callbacks.SdkErrorListener
import util.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector3(
    scope: CoroutineScope,
    private val callBack: SdkErrorListener,
) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val responseBody = value.body()
        // use closes each body after it is read, so the response's resources are released.
        val collected = when {
            responseBody != null -> {
                responseBody.use {
                    callBack.onSdkResponse(it.string())
                }
                true
            }

            (value.errorBody() != null) -> {
                val errorBody = value.errorBody()
                errorBody?.use {
                    callBack.onSdkError(ErrorBodyParser.parse(it))
                }
                true
            }

            else -> false
        }

        if (!collected) {
            // This is reached only when both body and errorBody are null, and this collector
            // reports it directly instead of through ErrorReporter.
            callBack.onSdkError(Throwable("Null response from API"))
        }
    }
}
