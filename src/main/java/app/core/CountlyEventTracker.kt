package app.core

import android.app.Activity
import android.util.Log

/**
 * Stand-in for the analytics service behind PurpleSDK.countly: events are written to the log, and
 * only with the user's consent. Nothing is sent anywhere.
 */
class CountlyEventTracker {
    var consent: Boolean = false
    private var screen: String? = null

    fun recordEvent(key: String, value: String) {
        if (consent) Log.i(TAG, "$key: $value${screen?.let { " ($it)" }.orEmpty()}")
    }

    fun sendEvent(key: String) = recordEvent(key, "")

    /** A login of the given type succeeded. */
    fun track(loginTypeName: String?) = recordEvent("LOGIN", loginTypeName.orEmpty())

    fun onStart(activity: Activity) {
        screen = activity.javaClass.simpleName
    }

    fun onStop() {
        screen = null
    }

    private companion object {
        const val TAG = "Analytics"
    }
}
