/*
 * Shows a two-button confirmation dialog whose title, message and button labels come from a
 * Builder. Builder.create() stores the activity, logs it and constructs the dialog, and the
 * constructor fills the views and shows the dialog straight away. Both buttons close the dialog
 * through dismissDialog, which, like showDialog, does nothing when the activity is null, finishing
 * or destroyed. The positive button dismisses before its callback, while the negative button runs
 * its callback first. onStart sizes the window to a fraction of the screen width each time the
 * dialog starts.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogBinding
import com.example.purpleiptv.AppResources.LayoutIds.CONFIRM_DIALOG
import com.example.purpleiptv.AppResources.StyleRes.DIALOG_THEME
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppLogger

class ConfirmDialog2(builder: Builder) : Dialog(builder.activity!!, DIALOG_THEME) {

    private var visible = false
    private lateinit var dialogBinding: DialogBinding
    private var activity: Activity? = null

    /**
     * Order matters: initView assigns activity, and showDialog's activity?.let would skip showing
     * if activity were still null.
     */
    init {
        initView(builder)
        showDialog()
    }

    private fun handlePositiveClick(builder: Builder, view: View) {
        dismissDialog()
        builder.positiveListener?.invoke()

    }

    override fun onStart() {
        super.onStart()

        // Width is a share of the display width in pixels: on a 1920 px wide screen a tablet gets
        // (1920 * 0.4).toInt() = 768 px and anything else gets 960 px, while the height wraps the
        // content.
        if (PermissionUtils.isTablet(context)) {
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.4).toInt(), // Use 40% of screen width
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } else {
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.5).toInt(), // Use 50% of screen width
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun handleNegativeClick(builder: Builder, view: View) {
        // Unlike the positive path, the listener runs while the dialog is still showing and the
        // dismiss follows.
        builder.negativeListener?.invoke()
        dismissDialog()
    }

    fun dismissDialog() {
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                if (isShowing) {
                    try {
                        visible = false
                        dismiss()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    fun initView(builder: Builder) {
        activity = builder.activity
        val layoutInflater = LayoutInflater.from(activity)
        dialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            CONFIRM_DIALOG,
            null,
            false
        )
        setContentView(dialogBinding.root)
        // Builder values may be null; they are assigned as they are, with no fallback text.
        dialogBinding.titleText.text = builder.title
        dialogBinding.messageText.text = builder.message
        dialogBinding.buttonPrimary.text = builder.positiveText
        dialogBinding.buttonSecondary.text = builder.negativeText
        dialogBinding.buttonPrimary.setOnClickListener { view ->
            handlePositiveClick(
                builder,
                view
            )
        }
        dialogBinding.buttonSecondary.setOnClickListener { view ->
            handleNegativeClick(builder, view)
        }
    }

    fun showDialog() {
        // When activity is null the let block is skipped, so no show is attempted; an exception
        // from show() is printed and leaves visible false.
        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                if (!isShowing) {
                    try {
                        show()
                        visible = true
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Collects the settings that initView reads. Every with* setter returns the same Builder for
     * chaining, and create() must come last because it shows the dialog.
     */
    class Builder {
        var activity: Activity? = null
        var iconResId: Int? = null
        var positiveText: String? = null
        var negativeText: String? = null
        var title: String? = null
        var message: String? = null
        var positiveListener: (() -> Unit)? = null
        var negativeListener: (() -> Unit)? = null


        fun create(activity: Activity): ConfirmDialog2 {
            this.activity = activity
            AppLogger.logErrorWithTag("TAG", "check activity instance builder=${activity}")
            return ConfirmDialog2(this)
        }

        fun withPositiveText(positiveText: String?): Builder {
            this.positiveText = positiveText
            return this
        }

        fun withIconResId(iconResId: Int?): Builder {
            this.iconResId = iconResId
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withNegativeText(negativeText: String?): Builder {
            this.negativeText = negativeText
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withPositiveListener(onClickListener: () -> Unit): Builder {
            this.positiveListener = onClickListener
            return this
        }

        fun withNegativeListener(onClickListener: () -> Unit): Builder {
            this.negativeListener = onClickListener
            return this
        }

    }

}
