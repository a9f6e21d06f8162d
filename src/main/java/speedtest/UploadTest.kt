/*
 * Posts one 1 MiB random block up to eight times, at most 8 MiB, and stops early once RateTest's
 * time limit has passed.
 */
package speedtest

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.random.Random

/** Posts blocks of random bytes to the server's upload url. */
class UploadTest(private val uploadUrl: String) : RateTest() {
    override fun transfer() {
        val block = Random.nextBytes(1 shl 20)
        repeat(8) {
            if (timeUp()) return
            val body = block.toRequestBody("application/octet-stream".toMediaType())
            // A block counts only after its post returns; a failing call throws out to
            // RateTest.run and is not counted.
            SpeedTest.client.newCall(Request.Builder().url(uploadUrl).post(body).build()).execute().close()
            moved(block.size)
        }
    }
}
