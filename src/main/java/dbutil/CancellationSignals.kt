package dbutil

import android.os.CancellationSignal

/** The same signal as [CancellationSignalFactory], under the name the connection builder uses. */
object CancellationSignals {
    @JvmStatic
    fun create(): CancellationSignal = DbUtil.createCancellationSignal()
}
