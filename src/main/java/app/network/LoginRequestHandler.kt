/*
 * Starts a login in one of two ways, chosen by login type. ONESTREAM logs in through the
 * repository with a body built from the configured token and the stream type's name. Every other
 * type posts username, password and the stream type's action as a multipart form to the derived
 * base URL, along with a separate login payload. A missing token is reported to the callback
 * instead of sending a request.
 */
package app.network

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlin.jvm.functions.Function5
import okhttp3.MultipartBody

internal class LoginRequestHandler(
    private val callback: SdkCallback,
    private val repository: CachedRepository,
    private val config: ConnectionBuilder,
) : Function5<PSLoginType, String, PSStreamType, String, String, Unit> {
    override fun invoke(loginType: PSLoginType, baseUrl: String, streamType: PSStreamType, un: String, pwd: String) {
        // Example: ONESTREAM with config.token null sends nothing and calls onSdkError exactly
        // once.
        if (loginType == PSLoginType.ONESTREAM) {
            val token = config.token
            if (token != null) {
                repository.login(callback, ErrorBodyParser.oneStreamBody(baseUrl, token, streamType.osName))
            } else {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        } else {
            repository.postRequest(
                ErrorBodyParser.baseUrlOf(baseUrl),
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", un)
                    .addFormDataPart("password", pwd)
                    .addFormDataPart("action", streamType.stream)
                    .build(),
                ErrorBodyParser.loginPayload(baseUrl, un, pwd, streamType.stream),
                callback,
            )
        }
    }
}
