/*
 * Runs the playlist management request and reports the result to a FavouriteCallback.
 * fetchAndCollect builds a one-shot flow that runs managePlayList synchronously, and flowOn moves
 * that upstream work to Dispatchers.IO. catch sends any upstream exception to onSdkError. The
 * response is collected in the caller's context, where success delivers the raw body string and
 * failure delivers the parsed error body.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Runs the play list request on [Dispatchers.IO] and reports the result to [listener].
 */
class FetchAndCollectContinuation(
    private val repository: PsApiRepository,
    private val suppress: String,
    private val messageMain: HashMap<String, Any>,
    private val listener: FavouriteCallback,
) {
    /**
     * Suspends until the single response has been collected and reported.
     */
    suspend fun CoroutineScope.fetchAndCollect() {
        flow<Response<ResponseBody>> {
            val response = repository.psApiInterface.managePlayList(suppress, messageMain).execute()
            emit(response)
        }
        .flowOn(Dispatchers.IO)
        .catch { listener.onSdkError(it) }
        .collect(
            object : FlowCollector<Response<ResponseBody>> {
                override suspend fun emit(value: Response<ResponseBody>) {
                    val body = value.body()
                    if (body != null) {
                        // Reading the body to a string inside use closes the stream before the
                        // callback runs.
                        val raw = body.use { it.string() }
                        listener.onSdkResponse(raw)
                    } else {
                        val errorBody = value.errorBody()
                        if (errorBody != null) {
                            errorBody.use { listener.onSdkError(ErrorBodyParser.parseErrorJson(it)) }
                        } else {
                            listener.onSdkError(Throwable("Null response from API"))
                        }
                    }
                }
            },
        )
    }
}
