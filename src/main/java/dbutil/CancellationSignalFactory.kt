package dbutil

import android.os.CancellationSignal

/** Room's cancellation signal for a query run through CoroutinesRoom. */
object CancellationSignalFactory {
    @JvmStatic
    fun create(): CancellationSignal = DbUtil.createCancellationSignal()
}
