package speedtest

/** Common part of the download and upload tests: bytes moved over time, in Mbps. */
abstract class RateTest : Thread() {
    @Volatile
    private var startNanos = 0L
    @Volatile
    private var endNanos = 0L
    @Volatile
    private var bytes = 0L
    @Volatile
    private var result = 0.0
    @Volatile
    private var finished = false

    /** Moves data until done or until [LIMIT_NANOS] have passed, reporting each block to [moved]. */
    abstract fun transfer()

    override fun run() {
        startNanos = System.nanoTime()
        try {
            transfer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        endNanos = System.nanoTime()
        result = finalSpeed()
        finished = true
    }

    protected fun moved(count: Int) {
        bytes += count
    }

    protected fun timeUp() = System.nanoTime() - startNanos > LIMIT_NANOS

    /** The rate so far, in Mbps (the figure the screen follows while the test runs). */
    fun finalSpeed(): Double {
        val seconds = ((if (endNanos != 0L) endNanos else System.nanoTime()) - startNanos) / 1e9
        return if (startNanos == 0L || seconds <= 0) 0.0 else bytes * 8 / 1e6 / seconds
    }

    /** The rate of the whole test once it is finished, in Mbps; 0 before. */
    fun currentSpeed(): Double = result

    fun isFinished(): Boolean = finished

    companion object {
        const val LIMIT_NANOS = 15_000_000_000L
    }
}
