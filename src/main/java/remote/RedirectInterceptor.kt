package remote

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the system property purplesdk.redirect holds a base url (the stand-in servers on this
 * machine), sends each request there instead, keeping its path and query, and names the host it
 * was meant for in the header X-Original-Host. Without the property requests go where they name.
 */
class RedirectInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val redirect = System.getProperty("purplesdk.redirect")?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        val host = if (url.port == HttpUrl.defaultPort(url.scheme)) url.host else "${url.host}:${url.port}"
        val target = url.newBuilder().scheme(redirect.scheme).host(redirect.host).port(redirect.port).build()
        return chain.proceed(request.newBuilder().url(target).header("X-Original-Host", host).build())
    }
}
