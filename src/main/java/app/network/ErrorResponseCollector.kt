/*
 * Reports each emitted Retrofit response to the listener: a success body goes out as its raw
 * string, and an error body is parsed as JSON into a ServerMessageException or an
 * UnknownErrorException. The constructor's scope is not kept, and the collector holds no state
 * between emissions.
 */
package app.network

import callbacks.SdkErrorListener
import errors.ServerMessageException
import errors.UnknownErrorException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Reusable FlowCollector that reads server error messages from the JSON error body.
 */
class ErrorResponseCollector(
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val callback: SdkErrorListener
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        // Retrofit sets body() only on 2xx responses, so a non-null body means success; if this
        // branch yields null, the error body is tried next.
        val sdkHandled = value.body()?.use {
            callback.onSdkResponse(it.string())
        } ?: value.errorBody()?.use {
            // string() consumes the body, so it is read only once here; a body that is not a JSON
            // object yields the generic error.
            val res = it.string()
            val json = try {
                JSONObject(res)
            } catch (e: JSONException) {
                return@use callback.onSdkError(UnknownErrorException("Unknown error occurred"))
            }
            when {
                // Field errors win over a top-level message, e.g. {"errors":{"email":["taken"]}}
                // reports "taken" even when "message" is also present.
                json.has("errors") -> {
                    val errorsObject = json.getJSONObject("errors")
                    when {
                        errorsObject.has("email") -> {
                            val emailArray =
                                errorsObject.getJSONArray("email")
                            if (emailArray.length() > 0) {
                                callback.onSdkError(
                                    ServerMessageException(
                                        emailArray.getString(
                                            0
                                        )
                                    )
                                )
                            } else {
                                callback.onSdkError(
                                    UnknownErrorException(
                                        "Unknown error occurred"
                                    )
                                )
                            }
                        }

                        else -> callback.onSdkError(UnknownErrorException("Unknown error occurred"))
                    }
                }

                else -> {
                    // Example: {"message":"Invalid token"} reports ServerMessageException("Invalid
                    // token"), while {} reports the generic error.
                    if (json.has("message"))
                        callback.onSdkError(ServerMessageException(json.getString("message")))
                    else
                        callback.onSdkError(UnknownErrorException("Unknown error occurred"))
                }
            }

        }
        // Null when the response has neither a body nor an error body, such as a successful reply
        // with no content.
        if (sdkHandled == null) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
