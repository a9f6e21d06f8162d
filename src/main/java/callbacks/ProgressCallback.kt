package callbacks

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/** Fills a progress dialog and hears when the user cancels it. */
interface ProgressCallback {
    fun onBind(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)
    fun onCancel(dialog: Dialog)
}
