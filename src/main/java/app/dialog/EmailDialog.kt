/*
 * Shows a dialog that displays an email address and hands it back through a submit callback.
 * Builder.create sets the activity and builds the dialog, whose init binds the layout and then
 * shows it at once. The cancel button dismisses the dialog and then runs the positive callback.
 * The confirm button passes the text now in the title view to the submit callback and then
 * dismisses. Showing and dismissing are both skipped while the activity is finishing or destroyed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.binding.DialogButtonsBinding
import com.example.purpleiptv.AppResources
import com.alletec.player.utils.AppLogger

/**
 * builder.activity must already be set, as create does, or the !! throws.
 */
class EmailDialog(builder: Builder) :
    Dialog(builder.activity!!, AppResources.StyleRes.dialogTheme) {

    private val tag: String = EmailDialog::class.java.simpleName
    private lateinit var binding: DialogButtonsBinding
    private var isShown: Boolean = false
    private var activity: Activity? = null

    init {
        setupViews(builder)
        showDialog()
    }

    private fun setupViews(builder: Builder) {
        this.activity = builder.activity

        LayoutInflater.from(builder.activity).apply {
            binding = DataBindingUtil.inflate(this, AppResources.LayoutIds.dialogEmail, null, false)
            setContentView(binding.root)

            binding.cancelButton.setOnClickListener { onPositiveClick(builder) }
            binding.confirmButton.setOnClickListener { onSubmitClick(builder) }
            // email stays null only if withEmail was never called on the Builder.
            binding.titleText.text = builder.email
        }
    }

    private fun onPositiveClick(builder: Builder) {
        dismissDialog()
        builder.onPositiveClick?.invoke()
    }

    /**
     * The callback runs before dismissal and receives the title view's current text, not
     * builder.email itself.
     */
    private fun onSubmitClick(builder: Builder) {
        builder.onSubmitClick?.invoke(binding.titleText.text.toString())
        dismissDialog()
    }

    /**
     * Guarded like showDialog, so a repeated click or a dead activity does nothing; exceptions
     * from dismiss are printed, not rethrown.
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


    class Builder {
        internal var onPositiveClick: (() -> Unit)? = null
        internal var onSubmitClick: ((email: String) -> Unit)? = null
        internal var activity: Activity? = null
        internal var email: String? = null


        /**
         * Returns a dialog that is already on screen; each call builds and shows a new one.
         */
        fun create(activity: Activity): EmailDialog {
            this.activity = activity

            AppLogger.d("TAG", "check activity instance builder=$activity")
            return EmailDialog(this)
        }

        fun withOnPositiveClick(onClickListener: () -> Unit): Builder {
            this.onPositiveClick = onClickListener
            return this
        }

        fun withOnSubmitClick(onClickListener: (email: String) -> Unit): Builder {
            this.onSubmitClick = onClickListener
            return this
        }

        fun withEmail(email: String): Builder {
            this.email = email
            return this
        }
    }
}
