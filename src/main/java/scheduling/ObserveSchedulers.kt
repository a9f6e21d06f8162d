package scheduling

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

object ObserveSchedulers {
    /** Where screens observe results: the main thread. */
    fun scheduler(): Scheduler = AndroidSchedulers.mainThread()
}
