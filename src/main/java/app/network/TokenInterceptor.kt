package app.network

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import okhttp3.Interceptor
import okhttp3.Response
import prefs.AppPrefs
import prefs.PrefKey

/**
 * Adds the cloud's bearer token to calls of the user cloud (the Purple login token) and of the
 * media cloud and recording service (the media access token), when the app holds one.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val key = when {
            PurpleSDK.userMediaDataBaseUrl?.let { it.isNotEmpty() && url.startsWith(it) } == true -> PrefKey.PS_KEY_MEDIA_M_ACCESS_TOKEN
            PurpleSDK.recordingBaseUrl?.let { it.isNotEmpty() && url.startsWith(it) } == true -> PrefKey.PS_KEY_MEDIA_M_ACCESS_TOKEN
            PurpleSDK.purpleUserBaseUrl.let { it.isNotEmpty() && url.startsWith(it) } -> PrefKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN
            else -> return chain.proceed(request)
        }
        val token = AppPrefs.pref.getString(key.name, null)
        if (token.isNullOrEmpty() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
