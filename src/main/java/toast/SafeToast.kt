package toast

import android.content.Context
import android.view.WindowManager
import android.widget.Toast

/** A toast whose show() survives the window-token failure that Android 7.1 can raise. */
class SafeToast private constructor(private val toast: Toast) {

    fun show() {
        try {
            toast.show()
        } catch (e: WindowManager.BadTokenException) {
            // The window the toast belonged to is already gone; nothing is shown.
        }
    }

    companion object {
        fun makeText(context: Context, text: CharSequence, duration: Int): SafeToast =
            SafeToast(Toast.makeText(context, text, duration))
    }
}
