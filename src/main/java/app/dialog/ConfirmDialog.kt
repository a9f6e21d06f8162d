/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from a
 * Builder. Builder.create stores the activity and builds the dialog. The dialog's init binds the
 * layout and then shows it at once, so callers never call show themselves. Each button closes the
 * dialog and runs its own optional callback, but in a different order for each button. Showing and
 * closing are skipped while the owning activity is finishing or destroyed, and onStart sizes the
 * window from the screen width.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogConfirmBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppLogger

/**
 * builder.activity must be non-null, which Builder.create makes sure of; a Builder whose activity
 * is null makes the !! throw a NullPointerException.
 */
class ConfirmDialog(builder: Builder) :
    Dialog(builder.activity!!, AppResources.StyleRes.dialogTheme) {

    private val tag = ConfirmDialog::class.java.simpleName
    private lateinit var binding: DialogConfirmBinding
    /**
     * Kept from the builder so showDialog and dismissDialog can check the activity's lifecycle
     * state before touching the window.
     */
    private var activity: Activity? = null
    private var isShown: Boolean = false

    /**
     * setupViews must run before showDialog, because showDialog reads the activity field that
     * setupViews assigns; in the reverse order activity is still null and nothing is shown.
     */
    init {
        setupViews(builder)
        showDialog()
    }

    private fun setupViews(builder: Builder) {
        this.activity = builder.activity

        // Inside apply the inflater is the receiver, so this is passed to inflate, while
        // setContentView still resolves to the dialog.
        LayoutInflater.from(builder.activity).apply {
            // Inflated with no parent and attachToParent false; the root is then set as the
            // dialog's whole content.
            binding =
                DataBindingUtil.inflate(
                    this,
                    AppResources.LayoutIds.dialogConfirm,
                    null,
                    false
                )
            setContentView(binding.root)


            binding.titleText.text = builder.title

            binding.messageText.text = builder.message

            // A null label leaves the text that the layout defines for that button.
            builder.confirmText?.let { binding.okButton.text = it }
            builder.cancelText?.let { binding.cancelButton.text = it }


            binding.cancelButton.setOnClickListener {
                onCancelClick(
                    builder
                )
            }
            binding.okButton.setOnClickListener {
                onConfirmClick(
                    builder
                )
            }

        }
    }

    /**
     * The dialog is dismissed before the confirm callback runs; with no callback set, the click
     * only dismisses.
     */
    private fun onConfirmClick(builder: Builder) {
        dismissDialog()
        builder.onConfirmClick?.invoke()
    }

    /**
     * Unlike confirm, the cancel callback runs while the dialog is still showing, and the dialog
     * is dismissed afterwards.
     */
    private fun onCancelClick(builder: Builder) {
        builder.onCancelClick?.invoke()
        dismissDialog()
    }

    /**
     * Does nothing unless the activity is alive and the dialog is showing, so a second click or a
     * dead activity is a no-op; any exception from dismiss is printed, not rethrown.
     */
    private fun dismissDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && isShowing) {
            try {
                isShown = false
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The mirror of dismissDialog: shows only if the activity is alive and the dialog is not
     * already showing, and prints any exception from show.
     */
    private fun showDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed && !isShowing) {
            try {
                show()
                isShown = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Sizing is done here, once the window exists, and the height wraps its content; for example,
     * a 1920-pixel-wide tablet screen gives 1056 pixels and a 1080-pixel phone screen gives 486.
     */
    override fun onStart() {
        super.onStart()
        // Dialog width: 55% of the screen on tablets, 45% otherwise
        if (PermissionUtils.isTablet(context)) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.55).toInt(), LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.45).toInt(), LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Settings are collected by chainable with* setters that each return the same Builder; the
     * dialog reads the internal fields directly.
     */
    class Builder {
        internal var iconRes: Int? = null
        internal var activity: Activity? = null
        internal var title: String? = null
        internal var cancelText: String? = null
        internal var confirmText: String? = null
        internal var message: String? = null
        internal var onConfirmClick: (() -> Unit)? = null
        internal var onCancelClick: (() -> Unit)? = null

        /**
         * Call this last: it builds and shows the dialog in one step, and each further call on the
         * same Builder shows another dialog.
         */
        fun create(activity: Activity): ConfirmDialog {
            this.activity = activity
            AppLogger.d("TAG", "check activity instance builder=$activity")
            return ConfirmDialog(this)
        }

        fun withOnConfirmClick(onClickListener: () -> Unit): Builder {
            this.onConfirmClick = onClickListener
            return this
        }

        fun withOnCancelClick(onClickListener: () -> Unit): Builder {
            this.onCancelClick = onClickListener
            return this
        }

        fun withConfirmText(confirmText: String?): Builder {
            this.confirmText = confirmText
            return this
        }

        fun withIconRes(iconRes: Int?): Builder {
            this.iconRes = iconRes
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withCancelText(cancelText: String?): Builder {
            this.cancelText = cancelText
            return this
        }
    }
}
