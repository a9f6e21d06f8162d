package speedtest

import okhttp3.Request

/** Measures the round trip to a speed-test server [count] times, by fetching its latency.txt. */
class PingTest(private val host: String, private val count: Int) : Thread() {
    @Volatile
    private var last = 0.0
    @Volatile
    private var average = 0.0
    @Volatile
    private var complete = false

    /** The average round trip in ms once the test is complete, else 0. */
    @Volatile
    var pingValue = 0.0

    override fun run() {
        var total = 0.0
        var done = 0
        repeat(count) {
            try {
                val start = System.nanoTime()
                SpeedTest.client.newCall(Request.Builder().url("http://$host/speedtest/latency.txt").build()).execute().close()
                last = (System.nanoTime() - start) / 1e6
                total += last
                done++
                average = total / done
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        pingValue = average
        complete = true
    }

    /** Average round trip so far, in ms. */
    fun averageMs(): Double = average

    /** Latest round trip, in ms. */
    fun lastMs(): Double = last

    fun isComplete(): Boolean = complete
}
