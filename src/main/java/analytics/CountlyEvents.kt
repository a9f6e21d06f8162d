package analytics

import app.core.CountlyEventTracker

object CountlyEvents {
    /** Records the event [name] with no value. */
    fun recordEvent(tracker: CountlyEventTracker, name: String) = tracker.sendEvent(name)
}
