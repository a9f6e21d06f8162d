/*
 * Decodes a successful response body, a JSON array, into a list of MediaFavouriteModel with Gson
 * and delivers it to a FavouriteCallback. A failed response sends its ErrorBodyParser result as an
 * error. A response with no body at all goes to ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import util.ErrorBodyParser
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class MediaFavouriteCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback,
) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        val collected = when {
            body != null -> {
                body.use {
                    // The body must be a JSON array. A parse failure is not caught here and
                    // propagates to the collecting coroutine, because the upstream catch does not
                    // cover the collector.
                    val model = Gson().fromJson(
                        it.string(),
                        Array<MediaFavouriteModel>::class.java,
                    )
                    callback.onSdkResponse(model.toList())
                }
                true
            }

            (value.errorBody() != null) -> {
                val errorBody = value.errorBody()
                errorBody?.use {
                    callback.onSdkError(ErrorBodyParser.parse(it))
                }
                true
            }

            else -> false
        }

        if (!collected) {
            ErrorReporter.report("Null response from API", callback)
        }
    }
}
