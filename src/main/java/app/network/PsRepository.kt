package app.network

import callbacks.SdkCallback
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.google.gson.Gson
import errors.SdkAuthError
import exceptions.NetworkException
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import login.ConnectionBuilder
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.ErrorBodyParser
import java.io.IOException

/**
 * HTTP calls of the playlist side: the IPTV provider, the login and activation server, the VPN
 * list and the IP lookup. Every call runs on [scope] and answers its [SdkCallback] there: a body
 * as a String (or a stream), an HTTP error as the server's message, a failed connection as
 * [NetworkException].
 */
class PsRepository : KoinComponent {
    private val client: OkHttpClient by inject()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun fetchUrl(callback: SdkCallback, url: String) = fetchGetUrl(callback, url)

    fun fetchGetUrl(callback: SdkCallback, url: String) {
        send(Request.Builder().url(url).build(), callback)
    }

    /** [listener] is the signature header the login server checks, when the call has one. */
    fun postRequest(url: String, body: RequestBody, listener: String?, callback: SdkCallback) {
        val request = Request.Builder().url(url).post(body)
        listener?.let { request.header(ErrorBodyParser.SIGNATURE_HEADER, it) }
        send(request.build(), callback)
    }

    /** The body is handed on as a stream (an M3U playlist can be large). */
    fun fetchResource(callback: SdkCallback, url: String) {
        scope.launch {
            try {
                val response = client.newCall(Request.Builder().url(url).build()).execute()
                if (response.isSuccessful) response.body!!.byteStream().use { callback.onSdkResponseInInputStream(it) }
                else response.use { callback.onSdkError(ErrorBodyParser.toException(it)) }
            } catch (e: IOException) {
                callback.onSdkError(NetworkException(e.message))
            }
        }
    }

    /** The VPN list reaches [callback] on the main thread (its screen shows it at once). */
    suspend fun getVpn(callback: SdkCallback, url: String) {
        val reply = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.isSuccessful) Result.success(Gson().fromJson(response.body!!.string(), VpnModel::class.java))
                else Result.failure(ErrorBodyParser.toException(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
        launchOnMain { reply.fold(callback::onSdkVpnResponse, callback::onSdkError) }
    }

    /** Logs in to the provider of [builder]: the Xtream player API, after OneStream's token for a OneStream line. */
    fun login(builder: ConnectionBuilder, callback: SdkCallback) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("username", builder.username ?: "")
            .addFormDataPart("password", builder.password ?: "")
            .build()
        val url = builder.url ?: ""
        if (builder.loginType != PSLoginType.ONESTREAM) return postRequest(ErrorBodyParser.baseUrlOf(url), form, null, callback)
        // OneStream hands out a token first ("Line is expired" refuses an expired line), then
        // the account is read as on Xtream.
        postRequest(ErrorBodyParser.oneStreamLoginUrl(url), form, null, object : SdkCallback by callback {
            override fun onSdkResponse(o: Any?) {
                val token = try {
                    JSONObject(o as String).getString("auth_token")
                } catch (e: Exception) {
                    return callback.onSdkError(Throwable("Invalid response format"))
                }
                callback.onSdkToken(token)
                postRequest(ErrorBodyParser.baseUrlOf(url), form, null, callback)
            }

            override fun onSdkError(t: Throwable) = callback.onSdkError(if (t.message == "Line is expired") SdkAuthError() else t)
        })
    }

    /** A blocking GET for code already off the main thread: the body, or the server's error as an exception. */
    fun fetchText(url: String): String = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw ErrorBodyParser.toException(response)
            response.body?.string() ?: ""
        }
    } catch (e: IOException) {
        throw NetworkException(e.message)
    }

    private fun send(request: Request, callback: SdkCallback) {
        scope.launch {
            try {
                client.newCall(request).execute().use { response: Response ->
                    if (response.isSuccessful) callback.onSdkResponse(response.body?.string() ?: "")
                    else callback.onSdkError(ErrorBodyParser.toException(response))
                }
            } catch (e: IOException) {
                callback.onSdkError(NetworkException(e.message))
            }
        }
    }
}
