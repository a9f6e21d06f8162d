/*
 * Shows a small info dialog with three text values (plan, activated, expired) and one clickable
 * view, configured through a nested Builder. Builder.build stores the activity and calls the
 * constructor. The constructor's init inflates and fills the layout, sizes the window and shows
 * the dialog at once, so callers get back a dialog that is already visible. Clicking ratingText
 * dismisses the dialog and then runs the builder's onClick callback. Showing and dismissing both
 * skip their work when the activity is finishing or destroyed, and they print any exception
 * instead of throwing it.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseDialog
import app.ui.binding.EpgInfoBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils

/**
 * builder.activity must be set before construction, which build does; a null activity throws here
 * through !!.
 */
class InfoDialog(builder: Builder) :
    BaseDialog(builder.activity!!, AppResources.StyleRes.dialogTheme) {

    private val tag = InfoDialog::class.java.simpleName

    private var visible = false
    private lateinit var dialogBinding: EpgInfoBinding
    private var activity: Activity? = null

    /**
     * bindViews must run first, because showGuarded returns early while activity is still null.
     */
    init {
        bindViews(builder)
        showGuarded()
    }

    fun bindViews(builder: Builder) {
        activity = builder.activity

        // The layout is inflated with no parent, so the binding root becomes the whole content
        // view.
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            AppResources.LayoutIds.infoDialog,
            null,
            false
        )
        setContentView(dialogBinding.getRoot())
        setCancelable(builder.cancelable)
        // The listener does nothing, so cancelling (back press or outside touch, when cancelable)
        // just closes the dialog without calling onClick.
        setOnCancelListener { onCancelIgnored(it) }
        // Values go to the views in withPlanInfo's argument order: plan to valueText, activated to
        // titleText and expired to labelText.
        dialogBinding.valueText.text = builder.plan
        dialogBinding.titleText.text = builder.activated
        dialogBinding.labelText.text = builder.expired
        dialogBinding.ratingText.setOnClickListener { v ->
            onPrimaryClick(builder, v)
        }
        // Copying the current attributes first keeps the other window settings and changes only
        // the size. Height is wrap-content and width is a share of the display width: 45% on a TV,
        // 60% elsewhere. For example, a 1920px-wide display gives 864px on a TV and 1152px
        // otherwise.
        window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            val displayMetrics = activity!!.resources.displayMetrics
            
            if (PermissionUtils.isTvDevice(context)) {
                // TV layout - use percentage-based sizing
                params.width = (displayMetrics.widthPixels * 0.45).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                // Mobile layout - use percentage-based sizing
                params.width = (displayMetrics.widthPixels * 0.6).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = params
        }
    }

    // Cancelling needs no extra handling
    private fun onCancelIgnored(dialogInterface: DialogInterface?) {
    }

    /**
     * Dismisses before invoking the callback, so onClick runs with the dialog already closed.
     */
    private fun onPrimaryClick(builder: Builder, view: View?) {
        dismissGuarded()
        builder.onClick?.invoke()
    }

    private fun showGuarded() {
        val activity = activity ?: return
        // Showing a dialog for a finishing or destroyed activity is skipped, and the isShowing
        // check keeps a second call from showing it again.
        if (!activity.isFinishing && !activity.isDestroyed && !isShowing) {
            try {
                show()
                visible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Public so that callers can close the dialog themselves; it uses the activity stored in
     * bindViews and does nothing unless the dialog is showing.
     */
    fun dismissGuarded() {
        val activity = activity!!
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            try {
                visible = false
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    class Builder {
        /**
         * Returns a dialog that is already shown, because the constructor calls showGuarded.
         */
        fun build(activity: Activity): InfoDialog {
            this.activity = activity
            return InfoDialog(this)
        }

        /**
         * Defaults to true; the value is passed to setCancelable in bindViews.
         */
        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withPlanInfo(plan: String, activated: String, expired: String): Builder {
            this.plan = plan
            this.activated = activated
            this.expired = expired
            return this
        }

        fun withMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun withOnClick(onClickListener: () -> Unit): Builder {
            onClick = onClickListener
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        var activity: Activity? = null
        var title: String? = ""
        var message: String? = ""
        var plan: String? = ""
        var activated: String? = ""
        var expired: String? = ""
        var note: String? = ""
        var buttonText: String? = ""
        var cancelable = true
        var onClick: (() -> Unit)? = null
    }

}
