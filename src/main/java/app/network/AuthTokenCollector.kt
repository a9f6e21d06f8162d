/*
 * Turns a login token response into SDK callbacks by acting as a collector for a flow of raw
 * Retrofit responses. Each emitted response is passed to handleResponse, which reads the success
 * body, or otherwise the error body, as JSON. A string auth_token is given to listener.onSdkToken,
 * and then CachedRepository.loadResponse is called with the listener, the repository and a login
 * URL built from the stored credentials. An "errors" object becomes an SdkAuthError when its
 * message matches the expiry text, and every other outcome becomes a generic Throwable.
 */
package app.network

import callbacks.SdkCallback
import errors.SdkAuthError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import util.ErrorBodyParser

/**
 * Handles the auth token response and, on success, loads the account data through [repository].
 */
class AuthTokenCollector(
    private val scope: CoroutineScope,
    private val listener: SdkCallback,
    private val repository: CachedRepository,
    private val userName: String,
    private val baseUrl: String,
    private val pwd: String,
) : FlowCollector<Response<ResponseBody>> {

    /**
     * Lets this object be passed straight to Flow.collect, so each emitted response is handled in
     * order through handleResponse.
     */
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    /**
     * Retrofit gives a non-null body() only for successful responses, so the else branch below
     * handles HTTP failures through errorBody().
     */
    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body != null) {
            // use closes the body after reading, even when parsing throws.
            body.use {
                try {
                    // string() consumes the stream once, and malformed JSON throws here and is
                    // caught below.
                    val jSONObject = JSONObject(it.string())
                    // The type check keeps a numeric or null auth_token out of this branch instead
                    // of letting getString coerce it.
                    if (jSONObject.has("auth_token") && jSONObject["auth_token"] is String) {
                        val string = jSONObject.getString("auth_token")
                        // The token reaches the listener before loading starts, so it is delivered
                        // even if loadResponse fails afterwards.
                        listener.onSdkToken(string)
                        CachedRepository.loadResponse(
                            listener,
                            repository,
                            ErrorBodyParser.loginUrl(userName, baseUrl, pwd),
                        )
                    } else if (jSONObject.has("errors") && jSONObject["errors"] is JSONObject) {
                        val jSONObject2 = jSONObject.getJSONObject("errors")
                        if (jSONObject2.has("message") &&
                            jSONObject2.getString("message") == "Line is expired"
                        ) {
                            // Only the exact expiry message gives SdkAuthError, which callers can
                            // tell apart by type; for example, {"errors":{"message":"x"}} gives
                            // "Unknown error".
                            listener.onSdkError(SdkAuthError())
                        } else {
                            listener.onSdkError(Throwable("Unknown error"))
                        }
                    } else {
                        listener.onSdkError(Throwable("Invalid response format"))
                    }
                } catch (e: Exception) {
                    // Any exception thrown inside the try, including those from the listener or
                    // loadResponse, is reported as a Throwable with no message.
                    listener.onSdkError(Throwable())
                }
            }
        } else {
            val errorBody = response.errorBody()
            if (errorBody != null) {
                errorBody.use {
                    try {
                        val jSONObject = JSONObject(it.string())
                        // The error body is checked for the same "errors" object as a successful
                        // body. Other shapes are reported as an invalid response format.
                        if (jSONObject.has("errors") && jSONObject["errors"] is JSONObject) {
                            val jSONObject2 = jSONObject.getJSONObject("errors")
                            if (jSONObject2.has("message") &&
                                jSONObject2.getString("message") == "Line is expired"
                            ) {
                                listener.onSdkError(SdkAuthError())
                            } else {
                                listener.onSdkError(Throwable("Unknown error"))
                            }
                        } else {
                            listener.onSdkError(Throwable("Invalid response format"))
                        }
                    } catch (e: Exception) {
                        listener.onSdkError(Throwable())
                    }
                }
            } else {
                // Reached when the response has neither a body nor an error body.
                listener.onSdkError(Throwable())
            }
        }
    }
}
