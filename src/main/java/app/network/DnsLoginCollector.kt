/*
 * Handles the login response for one DNS entry out of a list of endpoints. A parsed body is
 * reported together with its entry, and the repository's scope is then cancelled. A missing or
 * unparseable body goes to proceed, where attemptIndex decides whether an empty entry reports
 * failure.
 */
package app.network

import callbacks.SdkCallback
import app.parser.ResponseParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DnsLoginCollector(
    private val scope: CoroutineScope,
    private val listener: SdkCallback,
    private val dnsInfo: DnsInfoModel,
    private val repository: PsRepository,
    private val attemptIndex: Int,
    private val endpoints: List<DnsInfoModel>
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    private suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            proceed()
            return
        }
        // use closes the body after parsing, whether the parser returns a model or null.
        body.use {
            val model = ResponseParser.parse(it, response.raw())
            if (model != null) {
                listener.onSdkResponseWithDns(model, dnsInfo)
                // The listener has already been called, so cancelling the repository scope's
                // context stops the coroutines running there without losing this result.
                repository.scope.coroutineContext.cancel(
                    CancellationException("cancel scope manually when DNS login via POST")
                )
            } else {
                proceed()
            }
        }
    }

    // Falls back to the authorized load for this entry; an empty entry only reports an error when it is the last one.
    private suspend fun proceed() {
        // Example: with three endpoints only attemptIndex 2 counts as the last, so indexes 0 and 1
        // never report an error for an empty URL.
        val lastIndex = attemptIndex == endpoints.size - 1
        if (dnsInfo.getUrl.length > 0) {
            repository.loadAuthorized(dnsInfo, lastIndex, listener)
        } else if (lastIndex) {
            listener.onSdkError(Throwable())
        }
    }
}
