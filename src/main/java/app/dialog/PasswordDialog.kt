/*
 * Prompts for a password and accepts it only when it equals the value stored in AppPreferences
 * under PrefKey.LoginUserPassword. Builder.create stores the activity and constructs the dialog.
 * Its init block inflates the layout, wires the buttons and shows the dialog immediately, so
 * callbacks must be set before create. The view bound as positiveButton cancels and negativeButton
 * confirms. An empty or non-matching entry shows a toast and keeps the dialog open. A match is
 * passed to passwordCallback before dismissal.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import extensions.showToast
import prefs.PrefKey
import app.ui.binding.DialogPasswordBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences

class PasswordDialog(builder: Builder) :
    Dialog(builder.activity!!, AppResources.StyleRes.DialogTheme) {
    private var showing = false
    private var activity: Activity? = null
    /**
     * Set in initViews during construction; the confirm handler reads the entered text from it.
     */
    private lateinit var dialogBinding: DialogPasswordBinding


    init {
        initViews(builder)
        showDialog()
    }

    private fun initViews(builder: Builder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity)
        dialogBinding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.DialogPassword, null, false)
        setContentView(dialogBinding.root)
        dialogBinding.positiveButton.setOnClickListener { v -> Companion.onCancelClicked(this, builder, v) }
        dialogBinding.negativeButton.setOnClickListener { v -> Companion.onConfirmClicked(this, builder, v) }
    }

    /**
     * Shows only when the activity is non-null and alive and the dialog is not already visible;
     * any exception from show is printed and ignored.
     */
    private fun showDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
            if (!this.isShowing) {
                try {
                    this.show()
                    showing = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Skipped once the activity is finishing or destroyed, or when the dialog is not visible.
     */
    fun dismissDialog() {
        if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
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
     * Only non-TV devices are resized, to 70% of the screen width; a 1080-pixel display gives 756.
     * On TV the window keeps its existing layout.
     */
    override fun onStart() {
        super.onStart()
        val context: Context = this.context
        if (!PermissionUtils.isTvDevice(context)) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    class Builder {
        var activity: Activity? = null
        var passwordCallback: ((String) -> Unit)? = null
        var cancelListener: (() -> Unit)? = null


        fun create(activity: Activity): PasswordDialog {
            this.activity = activity
            AppLogger.d("TAG", "check activity instance builder=${activity}")
            return PasswordDialog(this)
        }

        fun withCancelListener(onClickListener: () -> Unit): Builder {
            this.cancelListener = onClickListener
            return this
        }

        fun withPasswordCallback(onClickListener: (String) -> Unit): Builder {
            this.passwordCallback = onClickListener
            return this
        }
    }

    companion object {

        /**
         * Dismisses before invoking the cancel listener, if any.
         */
        private fun onCancelClicked(dialog: PasswordDialog, builder: Builder, v: View) {
            dialog.dismissDialog()
            if (builder.cancelListener != null) {
                builder.cancelListener?.invoke()
            }
        }

        private fun onConfirmClicked(dialog: PasswordDialog, builder: Builder, v: View) {
            // Surrounding whitespace is removed before both the empty check and the comparison.
            val password = dialog.dialogBinding.inputEdit.text.toString().trim()

            if (password.isEmpty()) {
                dialog.activity?.showToast("Please enter password")
               return
            }
            // Plain string equality, so the comparison is exact and case-sensitive.
            if (password != AppPreferences.getString(PrefKey.LoginUserPassword)) {
                dialog.activity?.showToast("Password incorrect")
                return
            } else {
                // The callback receives the trimmed password while the dialog is still showing;
                // dismissal happens afterwards.
                builder.passwordCallback?.invoke(password)
                dialog.dismissDialog()
            }
        }

    }
}
