/*
 * Sends a parsed response to the callback. When there is no body, or parsing yields null, it
 * retries through PsRepository.loadResponse with the stored url. emit only delegates, so
 * handleResponse can also be called directly.
 */
package app.network

import callbacks.SdkCallback
import app.util.ResponseParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ResponseCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val url: String?,
    private val repository: PsRepository,
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    // Falls back to loading from [url] when the body is missing or can't be parsed.
    suspend fun handleResponse(value: Response<ResponseBody>) {
        value.body()?.let { body ->
            body.use {
                // The status code goes to the parser along with the body. The body stays open
                // until the fallback below returns.
                val data = ResponseParser.parse(body, value.code())
                if (data != null) {
                    callback.onSdkResponse(data)
                } else {
                    url?.let {
                        // The Throwable error fires when url is null, and also if loadResponse
                        // returns null.
                        PsRepository.loadResponse(callback, repository, url)
                    } ?: callback.onSdkError(Throwable())
                }
            }
        } ?: run {
            url?.let { url.let { PsRepository.loadResponse(callback, repository, it) } }
                ?: callback.onSdkError(Throwable())
        }
    }
}
