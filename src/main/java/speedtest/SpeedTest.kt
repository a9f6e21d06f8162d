package speedtest

import okhttp3.OkHttpClient
import okhttp3.Request
import remote.RedirectInterceptor

/**
 * Looks up where this device is and which speed-test servers exist (the legacy speed-test service's config and
 * server list). Runs on its own thread; the settings' speed test polls [isFinished] and then picks the nearest
 * server. Per server: its upload url in [serverNames], and [lat, lon, name, country, cc, sponsor, host] in
 * [serverDetails].
 */
class SpeedTest : Thread() {
    private val servers = HashMap<Int, String>()
    private val details = HashMap<Int, List<String>>()
    private var latitude = 0.0
    private var longitude = 0.0
    @Volatile
    private var finished = false

    override fun run() {
        try {
            get(CONFIG_URL).let { config ->
                Regex("<client [^>]*>").find(config)?.value?.let {
                    latitude = attr(it, "lat").toDoubleOrNull() ?: 0.0
                    longitude = attr(it, "lon").toDoubleOrNull() ?: 0.0
                }
            }
            Regex("<server [^>]*>").findAll(get(SERVERS_URL)).forEachIndexed { i, m ->
                servers[i] = attr(m.value, "url")
                details[i] = listOf("lat", "lon", "name", "country", "cc", "sponsor", "host").map { attr(m.value, it) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finished = true
    }

    fun serverNames(): HashMap<Int, String> = servers

    fun serverDetails(): HashMap<Int, List<String>> = details

    fun userLatitude(): Double = latitude

    fun userLongitude(): Double = longitude

    fun isFinished(): Boolean = finished

    private fun attr(tag: String, name: String) = Regex("\\s$name=\"([^\"]*)\"").find(tag)?.groupValues?.get(1) ?: ""

    companion object {
        const val CONFIG_URL = "https://www.speedtest.net/speedtest-config.php"
        const val SERVERS_URL = "https://www.speedtest.net/speedtest-servers-static.php"

        /** The client of all three tests; the redirect setting points it at this machine. */
        val client: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(RedirectInterceptor()).build() }

        fun get(url: String): String = client.newCall(Request.Builder().url(url).build()).execute().use { it.body?.string().orEmpty() }
    }
}
