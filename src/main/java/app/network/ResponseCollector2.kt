/*
 * Takes each raw response, parses its body as text and passes that text to the repository on the
 * main thread. A missing or unparsable body calls onEmpty only when notifyOnEmpty is set;
 * otherwise nothing is reported.
 */
package app.network

import callbacks.SdkCallback
import parser.ResponseParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResponseCollector2(
    private val repository: CachedRepository,
    private val callback: SdkCallback,
    private val request: DnsInfoModel,
    private val notifyOnEmpty: Boolean,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) = handleResponse(value)

    private suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            if (notifyOnEmpty) launchOnMain { callback.onEmpty() }
            return
        }
        // use closes the body after parsing, including on the early return.
        body.use {
            val text = ResponseParser.parse(body, response.raw())
                ?: return if (notifyOnEmpty) launchOnMain { callback.onEmpty() } else Unit
            launchOnMain { repository.loadResponse(callback, text, request, repository) }
        }
    }
}
