/*
 * Extensions for Activity, Context, Intent and Bundle: typed reads of Parcelable and Serializable
 * extras, toasts, a single-task check, handing a URL to an external player, a progress dialog and
 * an app restart. Every toast helper, whatever its name or argument form, ends in
 * Context.showToast(String, Int), so toast behaviour changes there alone. Resource-id forms
 * resolve their text with getString first.
 */
package extensions

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes as h0_2
import com.example.purpleiptv.R
import callbacks.ProgressCallback
import toast.SafeToast
import java.io.Serializable

// Moved here from ActivityExtKt.kt, whose launchers compile only once every screen does.

const val TAG = "ActivityExt"

fun Activity.openWifiSettings() {
    this.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
}

/**
 * T is reified so its class can go to the API 33 (TIRAMISU) overload; older devices take the
 * deprecated untyped call.
 */
inline fun <reified T : Parcelable> Intent.getParcelableExtra(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") this.getParcelableExtra(key)
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") this.getParcelable(key)
    }
}

inline fun <reified T : Serializable> Intent.getSerializableExtra(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializableExtra(key, T::class.java)
    } else {
        // Because T is reified, this cast is checked at runtime, so a stored value of another
        // class throws ClassCastException here.
        @Suppress("DEPRECATION", "UNCHECKED_CAST") (this.getSerializableExtra(key) as T?)
    }
}

inline fun <reified T : Serializable> Bundle.getSerializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION", "UNCHECKED_CAST") (this.getSerializable(key) as T?)
    }
}

fun Context.showDefaultToast() {
    showToast(getString(R.string.default_toast_message))
}

fun Context.showToastResource(@h0_2 resId: Int, length: Int = Toast.LENGTH_SHORT) {
    showToast(getString(resId), length)
}

/**
 * length goes straight to makeText, so pass Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun Context.showToast(s: String, length: Int = Toast.LENGTH_SHORT) {
    // API 25 shows the toast through SafeToast instead of the platform Toast
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
        SafeToast.makeText(this, s, length).show()
    } else Toast.makeText(this, s, length).show()
}

/**
 * True only when the app has exactly one task holding exactly one activity. Two tasks, or one task
 * of two screens, give false.
 */
fun Activity.isSingleActivityTask(): Boolean {
    val manager = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val appTask = manager.appTasks
        if (appTask.size == 1 && appTask[0].taskInfo.numActivities == 1) {
            return true
        }
    } else {
        // Below API 23 only the top running task is asked for, and it must hold one running
        // activity.
        @Suppress("DEPRECATION") val taskInfo = manager.getRunningTasks(1)
        if (taskInfo!!.isNotEmpty() && taskInfo[0].numRunning == 1) return true
    }
    return false
}

/**
 * The intent names packageName, so only that app may open the URL. If it is missing, the exception
 * is caught and shown as a toast with its message appended.
 */
fun Activity.playWithExternalPlayer(packageName: String, url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setPackage(packageName)
    intent.setDataAndType(Uri.parse(url), "video/*")
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: Exception) {
        showToast(getString(R.string.external_player_error) + "  " + e.message)
    }
}

/**
 * Overloads showToast(String, Int) by argument type, so an Int resource id resolves here.
 */
fun Context.showToast(@h0_2 resId: Int) = showToastResource(resId)

fun Context.showToastRes(@h0_2 resId: Int) = showToastResource(resId)

fun Context.toastResource(@h0_2 resId: Int) = showToastResource(resId)

fun Context.showResourceToast(@h0_2 resId: Int) = showToastResource(resId)

fun Context.showMessage(@h0_2 resId: Int) = showToastResource(resId)

fun Context.showMessage(message: String) = showToast(message)

fun Context.toastMessage(message: String) = showToast(message)

fun Context.showTextToast(message: String) = showToast(message)

fun Context.showActivityToast(message: String) = showToast(message)

fun Context.showCustomToast(message: String, length: Int) = showToast(message, length)

/**
 * Top-level forms for callers that hold a Context but are not extending one.
 */
fun showToastMessage(context: Context, message: String, length: Int = Toast.LENGTH_SHORT) = context.showToast(message, length)

fun showErrorToast(context: Context, message: String) = context.showToast(message)

fun showErrorToastRes(context: Context, @h0_2 resId: Int) = context.showToastResource(resId)

/** A cancellable dialog with a progress bar and a line of text that [callback] fills. */
fun Activity.showProgressDialog(callback: ProgressCallback): Dialog {
    // With max 100, a progress of 45 fills 45% of the bar.
    val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    val progressText = TextView(this)
    val dialog = Dialog(this)
    dialog.setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(40, 40, 40, 40)
        // The padding and the 600 width are raw pixels, not dp.
        addView(progressBar, LinearLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(progressText)
    })
    // The listener is set and onBind runs before show(), so the callback holds the views before
    // the dialog appears.
    dialog.setOnCancelListener { callback.onCancel(dialog) }
    callback.onBind(dialog, progressBar, progressText)
    dialog.show()
    return dialog
}

/** Starts the app again from its launcher screen; [clearTask] drops the screens open now. */
fun Activity.restartApplication(clearTask: Boolean) {
    // Without a launch intent for this package it returns and finishes nothing.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    // Closes this activity and those below it with the same affinity after the new start is
    // requested.
    finishAffinity()
}
