/*
 * Shows a one-field input dialog that accepts only text passing an email check and hands the
 * accepted text to a callback. Builder.create stores the activity and constructs the dialog. Its
 * init block inflates the layout, wires both buttons and shows the dialog at once, so callbacks
 * must be registered before create. The view bound as positiveButton runs the cancel path and
 * negativeButton runs the confirm path. Confirm validates the trimmed text and only then calls
 * inputCallback and dismisses.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import extensions.GridUtils
import extensions.showToast
import app.ui.binding.FormDialogBindingBase
import com.example.purpleiptv.AppResources
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppLogger

class InputDialog2(builder: Builder) :
    Dialog(builder.activity!!, AppResources.StyleRes.DialogTheme) {
    private var showing = false
    private var activity: Activity? = null
    /**
     * Assigned in initViews from the init block, before the dialog is shown or any click can
     * arrive.
     */
    lateinit var dialogBinding: FormDialogBindingBase


    init {
        initViews(builder)
        showDialog()
    }

    private fun initViews(builder: Builder) {
        activity = builder.activity
        val inflater = LayoutInflater.from(activity)
        dialogBinding = DataBindingUtil.inflate(inflater, AppResources.LayoutIds.DialogInput, null, false)
        setContentView(dialogBinding.root)
        // The cancel and confirm handlers are attached to positiveButton and negativeButton
        // respectively, as written here.
        dialogBinding.positiveButton.setOnClickListener { v -> Companion.onCancelClicked(this, builder, v) }
        dialogBinding.negativeButton.setOnClickListener { v -> Companion.onConfirmClicked(this, builder, v) }
        // Focusing the field lets typing start without first selecting it.
        dialogBinding.inputField.requestFocus()
    }

    /**
     * Shows only when the activity is non-null, alive, and the dialog is not already visible;
     * exceptions from show are printed and swallowed.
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
     * Does nothing when the activity is gone or finishing, or when the dialog is already hidden,
     * so repeated calls are harmless.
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
     * Both branches set the width to 55% of the screen, wrapping the height. For example, 1280
     * pixels gives 704.
     */
    override fun onStart() {
        super.onStart()
        val context: Context = this.context
        if (!PermissionUtils.isTvDevice(context)) {
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.55).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        else{
            window?.setLayout((context.resources.displayMetrics.widthPixels * 0.55).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    class Builder {
        var activity: Activity? = null
        var inputCallback: ((String) -> Unit)? = null
        var cancelListener: (() -> Unit)? = null


        fun create(activity: Activity): InputDialog2 {
            this.activity = activity
            AppLogger.d("TAG", "check activity instance builder=${activity}")
            // The dialog shows itself during this constructor call.
            return InputDialog2(this)
        }

        fun withCancelListener(onClickListener: () -> Unit): Builder {
            this.cancelListener = onClickListener
            return this
        }

        fun withInputCallback(onClickListener: (String) -> Unit): Builder {
            this.inputCallback = onClickListener
            return this
        }
    }

    companion object {

        /**
         * Dismisses first, then invokes the cancel listener if one is set.
         */
        private fun onCancelClicked(dialog: InputDialog2, builder: Builder, v: View) {
            dialog.dismissDialog()
            if (builder.cancelListener != null) {
                builder.cancelListener?.invoke()
            }
        }

        /**
         * Trimmed input must be non-empty and pass GridUtils.isValidEmail. Otherwise a toast appears
         * and the dialog stays open so the input can be corrected.
         */
        private fun onConfirmClicked(dialog: InputDialog2, builder: Builder, v: View) {
            val input = dialog.dialogBinding.inputField.text.toString().trim()

            // The check runs on trimmed text, so input made only of spaces counts as empty.
            if (input.isEmpty()) {
               dialog.activity?.showToast(dialog.activity?.getString(AppResources.StringRes.InputRequired)!!)
                return
            }
            if (!GridUtils.isValidEmail(input)) {
                dialog.activity?.showToast(dialog.activity?.getString(AppResources.StringRes.InputInvalid)!!)
                return
            } else {
                builder.inputCallback?.invoke(input)
                dialog.dismissDialog()
            }
        }

    }
}
