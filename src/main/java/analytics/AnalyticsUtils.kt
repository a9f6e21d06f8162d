package analytics

import app.core.CountlyEventTracker

object AnalyticsUtils {
    /** Records that the user opened the screen [name]. */
    fun logScreen(tracker: CountlyEventTracker, name: String) = tracker.recordEvent("SCREEN", name)
}
