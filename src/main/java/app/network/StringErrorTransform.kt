package app.network

import callbacks.SdkErrorListener
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** A request that failed on the way is reported to [callback]. */
internal class StringErrorTransform(private val callback: SdkErrorListener) :
    suspend (FlowCollector<Response<ResponseBody?>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ResponseBody?>>, error: Throwable) {
        callback.onSdkError(exceptions.NetworkException(error.message))
    }
}
