package reactive

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

object RxTimer {
    /** Emits 0 once [delay] has passed. */
    fun timer(delay: Long, unit: TimeUnit): Observable<Long> = Observable.timer(delay, unit)
}
