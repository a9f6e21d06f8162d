/*
 * Sends error and debug lines to Android's Log under a given tag or a default one; a null message
 * prints as "null".
 */
package com.alletec.player.utils

import android.util.Log

object AppLogger {
    private const val TAG = "AppLogger"

    fun logErrorWithTag(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }

    fun logError(message: String?) = logErrorWithTag(TAG, message)

    fun logError(tag: String, message: String?) = logErrorWithTag(tag, message)

    fun logDebug(message: String?) = d(TAG, message)

    fun logDebug(tag: String, message: String?) = d(tag, message)

    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }
}
