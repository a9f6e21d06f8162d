/*
 * Shows an announcement popup. Constructing the dialog inflates its layout, fills the views from
 * the Builder's announcement model and shows it at once, so create() both builds and displays it.
 * The Builder carries the activity, the announcement and a close callback into the constructor.
 * Showing and dismissing are skipped while the activity is finishing or destroyed, or when the
 * dialog is already in the wanted state. The visible flag changes only on calls that did not
 * throw. Clicking the note view dismisses the dialog and then runs the callback.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import extensions.formatDate
import app.ui.base.BaseDialog
import app.ui.binding.ScrollContentBinding
import app.utils.ImageUtils
import com.example.purpleiptv.AppResources.DrawableRes.PLACEHOLDER
import com.example.purpleiptv.AppResources.LayoutIds.ANNOUNCEMENT_DIALOG
import com.example.purpleiptv.AppResources.StyleRes.DIALOG_THEME
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel

/**
 * builder.activity must already be set, and create() does that before calling this constructor;
 * otherwise the !! throws before anything is inflated.
 */
class AnnouncementDialog(builder: Builder) : BaseDialog(builder.activity!!, DIALOG_THEME) {

    private var visible = false
    private lateinit var dialogBinding: ScrollContentBinding
    private var activity: Activity? = null

    /**
     * initView must run before showDialog because initView is what assigns activity; with activity
     * still null, both checks in showDialog compare null to false and nothing is shown.
     */
    init {
        initView(builder)
        showDialog()
    }

    private fun handleCloseClick(builder: Builder, view: View) {
        dismissDialog()
        // The callback runs after the dismiss attempt, so it still fires when the activity is
        // finishing and the dialog was left up.
        builder.clickListener?.invoke()

    }

    private fun onCancel(di: DialogInterface) {

    }

    fun showDialog() {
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
        dialogBinding =
            DataBindingUtil.inflate(layoutInflater, ANNOUNCEMENT_DIALOG, null, false)
        setContentView(dialogBinding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setOnCancelListener { di -> onCancel(di) }
        dialogBinding.titleText.isSelected = true
        dialogBinding.actionText.isSelected = true
        val item = builder.announcement
        dialogBinding.descriptionText.text =
            item?.createdAt?.formatDate("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
        dialogBinding.actionText.text = item?.title
        dialogBinding.titleText.text = item?.shortDescription
        activity?.let {
            ImageUtils.loadImage(
                dialogBinding.imageAnnouncement,
                it,
                item?.image.orEmpty(), PLACEHOLDER
            )
        }
        dialogBinding.noteText.requestFocus()
        dialogBinding.noteText.setOnClickListener { view ->
            handleCloseClick(
                builder,
                view
            )
        }


    }

    class Builder {
        var activity: Activity? = null
        var clickListener: (() -> Unit)? = null
        var announcement: AppAnnounceModel? = null
        var cancelable = true
        var header: String? = ""
        var buttonText: String? = ""
        fun create(activity: Activity): AnnouncementDialog {
            this.activity = activity
            return AnnouncementDialog(this)
        }

        fun withAnnouncement(appAnnounceModel: AppAnnounceModel): Builder {
            this.announcement = appAnnounceModel
            return this
        }

        fun withCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun withClickListener(onClickListener: () -> Unit): Builder {
            this.clickListener = onClickListener
            return this
        }
    }

    private val tag = AnnouncementDialog::class.java.simpleName

    override fun onBackPressed() {
        super.onBackPressed()

    }
}
