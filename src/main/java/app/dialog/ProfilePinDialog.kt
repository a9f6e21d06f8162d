/*
 * Collects a PIN of at least four characters, optionally entered twice, in a dialog configured
 * through a nested Builder. Builder.build stores the activity and calls the constructor. The
 * constructor's init fills the layout from the builder's values, shows the dialog and then
 * registers cancelListener as the cancel handler. Pressing subtitleText runs onConfirmClick, which
 * checks the entries and, on success, passes the trimmed PIN to onPinEntered and dismisses;
 * pressing titleText dismisses and runs onConfirm. Window width is set twice, in onStart during
 * show() and in showSafely right after it, so on non-TV devices the later value wins.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import extensions.GridUtils
import extensions.showToast
import app.ui.binding.ProfilePinBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppLogger

/**
 * cancelListener runs when the dialog is cancelled, for example by back press; build defaults it
 * to a no-op.
 */
class ProfilePinDialog(
    builder: Builder,
    val cancelListener: () -> Unit
) : Dialog(builder.activity!!, AppResources.StyleRes.dialogTheme) {

    private var visible = false
    private lateinit var dialogBinding: ProfilePinBinding
    private var activity: Activity? = null

    /**
     * showSafely needs the activity that bindViews stores, so the order of these two calls
     * matters.
     */
    init {
        bindViews(builder)
        showSafely()
        setOnCancelListener { cancelListener() }
    }

    fun bindViews(builder: Builder) {
        activity = builder.activity

        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            AppResources.LayoutIds.profilePin,
            null,
            false
        )
        setContentView(dialogBinding.getRoot())
        dialogBinding.linkText.text = builder.title
        // rePin controls both the second field and its label, and onConfirmClick reads the second
        // field's visibility to decide whether a repeat entry is required.
        dialogBinding.textRePinLbl.visibility = if (builder.rePin) View.VISIBLE else View.GONE
        dialogBinding.secondPinView.visibility = if (builder.rePin) View.VISIBLE else View.GONE
        // titleText shows cancelLabel and acts as the dismiss button, while subtitleText shows
        // confirmLabel and submits.
        dialogBinding.titleText.text = builder.cancelLabel
        dialogBinding.subtitleText.text = builder.confirmLabel
        dialogBinding.titleText.setOnClickListener { v ->
            onDismissClick(builder, v)
        }
        dialogBinding.usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks the raw, untrimmed length, so GridUtils.hideKeyboard is called when the
                // fourth character is typed; going from "123" to "1234" triggers it, while going
                // on to "12345" does not trigger it again.
                if (s.toString().length == 4) {
                    activity?.let { GridUtils.hideKeyboard(it) }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        dialogBinding.secondPinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same rule as the first field, applied to the repeat entry.
                if (s.toString().length == 4) {
                    activity?.let { GridUtils.hideKeyboard(it) }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        dialogBinding.subtitleText.setOnClickListener { v ->
            onConfirmClick(builder, v)
        }
    }

    /**
     * Dismisses first and then invokes onConfirm, not onPinEntered; nothing from the inputs is
     * passed on.
     */
    private fun onDismissClick(builder: Builder, v: View?) {
        dismissSafely()
        builder.onConfirm?.invoke()
    }

    // Validates the PIN (and its repetition when shown) before handing it on
    private fun onConfirmClick(builder: Builder, v: View?) {
        // Checks run in order, and the first failure shows one toast and stops: empty PIN, PIN
        // shorter than 4 after trimming, then, only when the repeat field is visible, an empty
        // repeat and a short repeat.
        if (dialogBinding.usernameInput.text.toString().trim().isEmpty()) {
            activity?.let {
                showToast(
                    it,
                    context.getString(AppResources.StringRes.pinRequired)
                )
            }
        } else if (dialogBinding.usernameInput.text.toString().trim().length < 4) {
            activity?.let {
                showToast(
                    it,
                    context.getString(AppResources.StringRes.pinTooShort)
                )
            }
        } else if (dialogBinding.secondPinView.visibility == View.VISIBLE && dialogBinding.secondPinView.text.toString()
                .trim().isEmpty()
        ) {
            activity?.let {
                showToast(
                    it,
                    context.getString(AppResources.StringRes.confirmPinRequired)
                )
            }
        } else if (dialogBinding.secondPinView.visibility == View.VISIBLE && dialogBinding.secondPinView.text.toString()
                .trim().length < 4
        ) {
            activity?.let {
                showToast(
                    it,
                    context.getString(AppResources.StringRes.pinTooShort)
                )
            }
        } else if (dialogBinding.usernameInput.text.toString().trim()
                .equals(dialogBinding.secondPinView.text.toString().trim())
        ) {
            // With rePin on, equal trimmed values submit; for example, "1234" and "1234" calls
            // onPinEntered("1234") and then dismisses.
            builder.onPinEntered?.invoke(dialogBinding.usernameInput.text.toString().trim())
            dismissSafely()
        } else if (dialogBinding.secondPinView.visibility != View.VISIBLE) {
            // Reached when the two values differ; with the repeat field hidden only the first PIN
            // counts, so it is submitted as is.
            builder.onPinEntered?.invoke(dialogBinding.usernameInput.text.toString().trim())
            dismissSafely()
        } else {
            // The only remaining case: the repeat field is visible and both entries have at least
            // 4 characters but differ, for example "1234" against "1243".
            activity?.let {
                showToast(
                    it,
                    context.getString(AppResources.StringRes.pinMismatch)
                )
            }
        }
    }

    fun dismissSafely() {
        // Returns without action when activity is null, so bindViews must have run before this is
        // called.
        val activity = activity ?: return
        // Skips a finishing or destroyed activity and a dialog that is not showing, so a second
        // call does nothing.
        if (!activity.isFinishing && !activity.isDestroyed && isShowing) {
            try {
                visible = false
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showSafely() {
        val activity = activity ?: return
        // Skips a finishing or destroyed activity, and the isShowing check keeps the dialog from
        // being shown twice.
        if (!activity.isFinishing && !activity.isDestroyed && !isShowing) {
            try {
                show()
                visible = true
                // Runs after show(), which has already called onStart, so on non-TV devices this
                // 50% width replaces onStart's 45%; for example, a 1080px-wide display ends at
                // 540px. Copying the current attributes keeps the height and other settings.
                if (!PermissionUtils.isTvDevice(context)) {
                    window?.let { window ->
                        val params = WindowManager.LayoutParams()
                        params.copyFrom(window.attributes)
                        val displayMetrics = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                        params.width = (displayMetrics.widthPixels * 0.5).toInt()
                        window.attributes = params
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Setters return the builder for chaining; rePin defaults to false, which gives a single-field
     * dialog.
     */
    class Builder {
        fun withConfirmLabel(confirmLabel: String?): Builder {
            this.confirmLabel = confirmLabel
            return this
        }

        fun withTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun withRePin(rePin: Boolean): Builder {
            this.rePin = rePin
            return this
        }

        fun withCancelLabel(cancelLabel: String?): Builder {
            this.cancelLabel = cancelLabel
            return this
        }

        fun withTitleResId(titleResId: Int?): Builder {
            this.titleResId = titleResId
            return this
        }

        fun withSubtitle(subtitle: String?): Builder {
            this.subtitle = subtitle
            return this
        }

        fun withOnConfirm(onClickListener: () -> Unit): Builder {
            onConfirm = onClickListener
            return this
        }

        fun withOnPinEntered(onClickListener: (String) -> Unit): Builder {
            onPinEntered = onClickListener
            return this
        }

        var activity: Activity? = null
        var title: String? = null
        var titleResId: Int? = null
        var subtitle: String? = null
        var confirmLabel: String? = null
        var cancelLabel: String? = null
        var rePin: Boolean = false
        var onConfirm: (() -> Unit)? = null
        var onPinEntered: ((String) -> Unit)? = null

        /**
         * Sets activity before constructing, because the Dialog superclass call reads
         * builder.activity with !!; the returned dialog is already shown.
         */
        fun build(
            activity: Activity,
            cancelListener: () -> Unit = {}
        ): ProfilePinDialog {
            this.activity = activity
            AppLogger.logDebug("TAG", "check activity instance builder=${activity}")
            return ProfilePinDialog(this, cancelListener)
        }
    }

    /**
     * Both branches set the width to 45% of the display width with wrap-content height; for
     * example, 1920px gives 864px. This runs on each show, and on a TV it is the final size
     * because showSafely skips resizing there.
     */
    override fun onStart() {
        super.onStart()
        if (!PermissionUtils.isTvDevice(context)) {
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.45).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.45).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
