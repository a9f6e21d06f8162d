/*
 * Asks for two text values in a dialog and hands them to a callback. Builder.create() stores the
 * activity and constructs the dialog, whose init inflates the layout, wires the clicks and shows
 * it. showDialog is private, so that is the only show. Clicking errorText submits and clicking
 * titleText just dismisses. Submission dismisses first, then passes both trimmed values to the
 * listener only when neither is empty; otherwise it shows a short toast.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseDialog
import app.ui.binding.InputDialogBinding
import com.example.purpleiptv.AppResources.LayoutIds.INPUT_DIALOG
import com.example.purpleiptv.AppResources.StringRes.FILL_ALL_FIELDS
import com.example.purpleiptv.AppResources.StyleRes.DIALOG_THEME

class InputDialog(builder: Builder) : BaseDialog(builder.activity!!, DIALOG_THEME) {

    private var visible = false
    private lateinit var dialogBinding: InputDialogBinding
    private var activity: Activity? = null

    init {
        initView(builder)
        showDialog()
    }

    private fun handleSubmit(builder: Builder, view: View) {
        dismissDialog()
        // The dialog is already dismissed here, so on the toast path the user must open a new
        // dialog to retry. Trimming means input of only spaces, such as "   ", counts as empty.
        val password = dialogBinding.passwordInput.text?.trim().toString()
        val disk = dialogBinding.emailInput.text?.trim().toString()
        if (password.isNotEmpty() && disk.isNotEmpty()) {
            // Arguments go in the order password first, then the emailInput value held in disk.
            builder.onSubmitListener?.invoke(password, disk)
        } else {
            activity?.let {
                Toast.makeText(
                    it,
                    it.resources.getString(FILL_ALL_FIELDS),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    private fun handleCancel(view: View) {
        dismissDialog()

    }

    private fun showDialog() {
        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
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

    fun dismissDialog() {
        // Unlike showDialog, this expects activity to be set, which initView does during
        // construction.
        if (!activity!!.isFinishing && !activity!!.isDestroyed) {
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

    fun initView(builder: Builder) {
        activity = builder.activity
        val layoutInflater = LayoutInflater.from(activity)
        dialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            INPUT_DIALOG,
            null,
            false
        )
        setContentView(dialogBinding.root)
        setCancelable(true)
        dialogBinding.errorText.setOnClickListener { view ->
            handleSubmit(
                builder,
                view
            )
        }
        dialogBinding.titleText.setOnClickListener { view ->
            handleCancel(
                view
            )
        }

    }

    /**
     * Only the activity and the submit listener are carried; create() must be called last because
     * construction shows the dialog.
     */
    class Builder {
        var activity: Activity? = null
        var onSubmitListener: ((String, String) -> Unit)? = null

        fun create(activity: Activity): InputDialog {
            this.activity = activity
            return InputDialog(this)
        }

        fun withOnSubmitListener(onSubmitListener: (String, String) -> Unit): Builder {
            this.onSubmitListener = onSubmitListener
            return this
        }

    }

    private val tag = InputDialog::class.java.simpleName

    override fun onBackPressed() {
        super.onBackPressed()

    }
}
