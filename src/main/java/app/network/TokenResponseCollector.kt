/*
 * Handles a token response for a FavouriteCallback. A success body is parsed as JSON, and a
 * non-empty access_token is written to AppPrefs under a fixed key and committed before the token
 * is passed to onSdkResponse. A 401 error body is parsed by ErrorBodyParser.parseUnauthorized and
 * any other error body by parseErrorJson. A missing error body in either case goes to
 * ErrorReporter.report.
 */
package app.network

import callbacks.FavouriteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import prefs.AppPrefs
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Parses `{"access_token":"..."}` and saves it in [AppPrefs].
 */
class TokenResponseCollector(
    scope: CoroutineScope,
    private val listener: FavouriteCallback,
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        if (body != null) {
            val rawBody = body.use { it.string() }
            val json = JSONObject(rawBody)
            // optString returns the given default when the key is absent, so such a body stores
            // nothing in preferences.
            val token = json.optString("access_token", "")
            if (token.isNotEmpty()) {
                AppPrefs.prefEditor
                    .putString("PS_KEY_MEDIA_M_ACCESS_TOKEN", token)
                AppPrefs.prefEditor.commit()
            }
            listener.onSdkResponse(token)
        } else if (value.code() == 401) {
            val raw401 = value.errorBody()
            if (raw401 != null) {
                raw401.use { listener.onSdkError(ErrorBodyParser.parseUnauthorized(it)) }
            } else {
                ErrorReporter.report("Null response from API", listener)
            }
        } else {
            val errorBody = value.errorBody()
            if (errorBody != null) {
                errorBody.use { listener.onSdkError(ErrorBodyParser.parseErrorJson(it)) }
            } else {
                ErrorReporter.report("Null response from API", listener)
            }
        }
    }
}
