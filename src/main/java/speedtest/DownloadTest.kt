/*
 * Reads the test images in ascending size through one 8 KiB buffer and reports each chunk to
 * moved(), so RateTest's Mbps counts every byte read.
 */
package speedtest

import okhttp3.Request

/** Downloads the server's test images (random350x350.jpg up to random2000x2000.jpg) from [baseUrl]. */
class DownloadTest(private val baseUrl: String) : RateTest() {
    override fun transfer() {
        val buffer = ByteArray(8192)
        for (size in listOf(350, 500, 750, 1000, 1500, 2000)) {
            // The time limit is checked only between images, so an image already started is read
            // to its end.
            if (timeUp()) return
            SpeedTest.client.newCall(Request.Builder().url("${baseUrl}random${size}x$size.jpg").build()).execute().use { response ->
                val input = response.body?.byteStream() ?: return@use
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    moved(n)
                }
            }
        }
    }
}
