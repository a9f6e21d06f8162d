/*
 * Turns an HTTP response whose body is a JSON object into one list of favourites for a
 * FavouriteCallback. The inserted and duplicates arrays are each parsed with Gson and joined, with
 * inserted items first. A failed response has its error body parsed by ErrorBodyParser and sent as
 * an error. A response with neither body goes to ErrorReporter.
 */
package app.network

import callbacks.FavouriteCallback
import app.error.ApiResponseException
import util.ErrorBodyParser
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class FavouriteJsonCollector(
    scope: CoroutineScope,
    private val callback: FavouriteCallback,
) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        // collected is false only when neither a success body nor an error body exists.
        val collected = when {
            body != null -> {
                body.use {
                    val json = it.string()
                    try {
                        val jsonObject = JSONObject(json)
                        // optJSONArray yields null for a missing or non-array key, and orEmpty
                        // turns that into an empty list, so {"inserted":[a]} gives [a].
                        val insertedArray: JSONArray? = jsonObject.optJSONArray("inserted")
                        val duplicatesArray: JSONArray? = jsonObject.optJSONArray("duplicates")
                        val inserted: List<DataFavouriteModel> = insertedArray?.let { arr ->
                            Gson().fromJson(arr.toString(), Array<DataFavouriteModel>::class.java).toList()
                        }.orEmpty()
                        val duplicates : List<DataFavouriteModel> = duplicatesArray?.let { arr ->
                            Gson().fromJson(arr.toString(), Array<DataFavouriteModel>::class.java).toList()
                        }.orEmpty()
                        callback.onSdkResponse(inserted + duplicates)
                    } catch (e : Exception){
                        // A body that is not a JSON object, or arrays Gson cannot map, ends up
                        // here, and onSdkResponse is then not called.
                        callback.onSdkError(ApiResponseException("Invalid JSON response"))
                    }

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
