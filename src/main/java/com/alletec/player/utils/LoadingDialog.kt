/*
 * Builds one non-cancelable dialog per instance and reuses it: a spinner and an optional white
 * message on a transparent window. Showing and dismissing both check the activity first, since
 * touching the dialog of a finishing or destroyed activity can fail.
 */
package com.alletec.player.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The blocking progress indicator of a screen; it shows only while its activity is alive. */
class LoadingDialog(private val activity: Activity) {
    private val messageText = TextView(activity).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    private val dialog = Dialog(activity).apply {
        // A back press cannot close it; only dismissIfAlive does.
        setCancelable(false)
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(activity))
            addView(messageText)
        })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun isAlive() = !activity.isFinishing && !activity.isDestroyed

    fun showIfAlive() {
        if (isAlive() && !dialog.isShowing) dialog.show()
    }

    fun dismissIfAlive() {
        if (isAlive() && dialog.isShowing) dialog.dismiss()
    }

    /** Shows the dialog with [message]; without [showMessage] only the spinner shows. */
    fun showWithMessage(message: String, showMessage: Boolean) {
        messageText.text = message
        messageText.visibility = if (showMessage) View.VISIBLE else View.GONE
        showIfAlive()
    }

    /**
     * Changes only the text; the dialog appears only if it is already showing or is shown later.
     */
    fun showMessageText(message: String) {
        messageText.text = message
        messageText.visibility = View.VISIBLE
    }
}
