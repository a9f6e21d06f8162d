/*
 * Builds a two-button message dialog from a nested Builder and shows it at once. Builder.create
 * stores the activity and passes the builder to the constructor. The init block copies the
 * builder's texts, flags and callbacks into the inflated layout and then shows the dialog, so
 * everything must be set on the builder before create is called. Button clicks and cancellation go
 * through companion helpers that read their listeners from that same builder. Showing and
 * dismissing are both skipped while the activity is finishing or destroyed.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import extensions.setTextSizeSp
import app.ui.base.BaseDialog
import app.ui.binding.ButtonPairBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppData

/**
 * The builder's activity must be non-null here; create guarantees this by assigning it before
 * constructing the dialog.
 */
class CommonDialog(builder: Builder) :
    BaseDialog(builder.activity!!, AppResources.StyleRes.DialogTheme) {
    private val tag = CommonDialog::class.java.simpleName
    private var showing = false
    private var activity: Activity? = null
    private lateinit var dialogBinding: ButtonPairBinding

    /**
     * The order matters: the layout and listeners are applied before show, so the dialog first
     * appears fully populated.
     */
    init {
        applyBuilder(builder)
        showDialog()
    }

    /**
     * Shows only when the activity is alive and the dialog is not already visible. With a null
     * activity both comparisons are false, so nothing is shown. Exceptions from show are printed
     * and swallowed.
     */
    private fun showDialog() {
        if (activity?.isFinishing == false && activity?.isDestroyed == false && !this.isShowing) {
            try {
                this.show()
                showing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing once the activity is finishing or destroyed, or when the dialog is not visible,
     * so repeated calls are harmless.
     */
    fun dismissDialog() {
        if (!activity!!.isFinishing && !activity!!.isDestroyed) {
            if (this.isShowing) {
                try {
                    showing = false
                    this.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Title and message default to empty strings. A button is shown only when its text is neither
     * null nor empty; otherwise it is set to GONE and takes no space.
     */
    private fun applyBuilder(builder: Builder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity)
        dialogBinding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.DialogCommon, null, false)
        setContentView(dialogBinding.root)
        setCancelable(builder.cancelable)
        // Runs only when the dialog is cancelled, such as by back when cancelable, not when a
        // button calls dismiss.
        setOnCancelListener { dialog -> Companion.onCancelled(builder, dialog) }
        dialogBinding.txtDialogMsg.text = builder.message
        dialogBinding.messageText.text = builder.title
        // On TV the message text is enlarged to 18sp.
        if(AppData.get().isTv()){
            setTextSizeSp(dialogBinding.txtDialogMsg, 18)
        }
        if (builder.positiveText != null && builder.positiveText != "") {
            dialogBinding.txtDialogBtn1.visibility = View.VISIBLE
            // The positive button takes initial focus, so D-pad or remote navigation starts on it.
            dialogBinding.txtDialogBtn1.requestFocus()
            dialogBinding.txtDialogBtn1.text = builder.positiveText
            dialogBinding.txtDialogBtn1.setOnClickListener { v -> Companion.onPositiveClicked(builder, this, v) }
        } else {
            dialogBinding.txtDialogBtn1.visibility = View.GONE
        }

        if (builder.negativeText != null && builder.negativeText != "") {
            dialogBinding.txtDialogBtn2.visibility = View.VISIBLE
            dialogBinding.txtDialogBtn2.text = builder.negativeText
            dialogBinding.txtDialogBtn2.setOnClickListener { v -> Companion.onNegativeClicked(this,builder, v) }
        } else {
            dialogBinding.txtDialogBtn2.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
      super.onBackPressed()
    }

    /**
     * Resizes the window every time the dialog starts, using 40% of the screen width on TV devices
     * and 50% otherwise, with the height wrapping the content. For example, a 1920-pixel-wide
     * display gives 768 or 960 pixels.
     */
    override fun onStart() {
        super.onStart()
        val context: Context = context
        if (PermissionUtils.isTvDevice(context)) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.4).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.5).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Each with method returns the same builder so calls can chain, and create must come last
     * because the dialog reads the builder during construction.
     */
    class Builder {
        var activity: Activity? = null
        var positiveListener: (() -> Unit)? = null
        var negativeListener: (() -> Unit)? = null
        var cancelListener: (() -> Unit)? = null
        var cancelable: Boolean = true
        var title: String? = ""
        var message: String? = ""
        var positiveText: String? =""
        var negativeText: String? =""
        /**
         * Applies only to the positive button; the negative button always dismisses.
         */
        var dismissOnClick: Boolean=true

        fun create(activity: Activity): CommonDialog {
            this.activity = activity
            return CommonDialog(this)
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withDismissOnClick(dismissOnClick: Boolean): Builder {
            this.dismissOnClick = dismissOnClick
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withNegativeButton(text: String?, onClickListener: () -> Unit): Builder {
            this.negativeText = text
            this.negativeListener = onClickListener
            return this
        }

        fun withPositiveButton(text: String?, onClickListener: () -> Unit): Builder {
            this.positiveText = text
            this.positiveListener = onClickListener
            return this
        }

        fun withCancelListener(onClickListener: () -> Unit): Builder {
            this.cancelListener = onClickListener
            return this
        }
    }

    companion object {

        private fun onCancelled(builder: Builder, di: DialogInterface) {
            if (builder.cancelListener != null) {
                builder.cancelListener?.invoke()
            }
        }

        /**
         * Dismisses first, then invokes the listener if one is set.
         */
        private fun onNegativeClicked(dialog: CommonDialog,builder: Builder, v: View) {
            dialog.dismissDialog()
            if (builder.negativeListener != null) {
                builder.negativeListener?.invoke()
            }
        }

        /**
         * When dismissOnClick is false the dialog stays open after the listener runs.
         */
        private fun onPositiveClicked(builder: Builder, dialog: CommonDialog, v: View) {
            if (builder.dismissOnClick) dialog.dismissDialog()
            if (builder.positiveListener != null) {
                builder.positiveListener?.invoke()
            }
        }
    }
}
