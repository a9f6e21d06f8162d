/*
 * Avatar picker dialog, placed at the right edge of the screen and centred vertically.
 * onCreateView builds the AvatarRowAdapter and attaches it to the grid. onViewCreated then asks
 * the view model to load avatars and observes the result. Each emitted result hides the loading
 * indicator. An error becomes a toast, and a category list becomes AvtarModel rows submitted to
 * the adapter. The adapter has to exist before the observer runs, because handleAvatarResult
 * writes to it.
 */
package com.alletec.player.presentation.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.VerticalGridView
import adapters.AvatarRowAdapter
import extensions.setVerticalColumnsOrGrid
import extensions.showToast
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.AvatarCategory
import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.models.AvtarModel
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import com.alletec.player.utils.AppData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Avatar picker. Choosing an avatar passes its image URL to profileImageSelected, and cancelling
 * calls dialogCancel. The defaults give the no-argument constructor that a restored fragment is
 * made with; such a copy has no callbacks.
 */
class ProfileImageChooserDialog(
    private var profileImageSelected: (String) -> Unit = {},
    private val dialogCancel: () -> Unit = {},
) : DialogFragment() {

    companion object {
        /**
         * Given to the adapter as its first callback. It ignores its argument.
         */
        private fun noopItemClick(item: AvatarItem?) {
        }

        /**
         * A missing imageUrl reaches the callback as an empty string. dismissAllowingStateLoss
         * lets the dismissal go through even after the host has saved its state.
         */
        private fun onAvatarSelected(dialog: ProfileImageChooserDialog, item: AvatarItem) {
            dialog.profileImageSelected(item.imageUrl ?: "")
            dialog.dismissAllowingStateLoss()
        }

        private fun ignoreIndex(i: Int) {
        }

        /**
         * The indicator is hidden for every emission, including null or unexpected types, which
         * otherwise do nothing.
         */
        private fun handleAvatarResult(
            view: View,
            dialog: ProfileImageChooserDialog,
            result: Any?,
        ) {
            view.findViewById<View>(AppResources.ViewIds.LoadingIndicator).visibility = View.GONE
            when (result) {
                is PSCloudError -> {
                    // Error code 31 shows the access-denied message. Every other error code shows
                    // the upload-failed message.
                    if (result.errorCode == 31) {
                        dialog.activity?.showToast(dialog.getString(AppResources.StringRes.AccessDenied), 0)
                    } else {
                        dialog.activity?.showToast(dialog.resources.getString(AppResources.StringRes.UploadFailed), 0)
                    }
                }
                is List<*> -> {
                    // Elements that are not AvatarCategory are dropped, and a category with null
                    // items gets an empty avtarList. For example, two categories holding 3 and 0
                    // items give two rows, the second one empty.
                    val list = result.filterIsInstance<AvatarCategory>().map { category ->
                        AvtarModel().apply {
                            catName = category.name
                            avtarList.addAll(category.items?.toList().orEmpty())
                        }
                    }
                    dialog.profileImageChooser.submitList(list)
                }
            }
        }
    }

    private val viewModel: ProfileViewModel by viewModel()

    private lateinit var profileImageChooser: AvatarRowAdapter

    // Runs only on a cancel such as back or an outside touch. A dismissal after choosing an avatar
    // does not reach it.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogCancel()
    }

    var playlistManager = AppData.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onStart.
        setStyle(STYLE_NORMAL, AppResources.StyleRes.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(AppResources.LayoutIds.ProfileImageChooser, container, false)

        view.findViewById<VerticalGridView>(AppResources.ViewIds.AvatarGrid).apply {

            // The adapter and the grid layout both read the same grid flag, so the rows and the
            // column setup stay consistent.
            profileImageChooser = AvatarRowAdapter(
                playlistManager.isGridLayoutEnabled(),
                ::noopItemClick,
                { item -> item?.let { onAvatarSelected(this@ProfileImageChooserDialog, it) } },
                ::ignoreIndex
            )
            setVerticalColumnsOrGrid(playlistManager.isGridLayoutEnabled())

            adapter = profileImageChooser
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        val window = dialog?.window
        window?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Because the
        // source is LiveData, the latest value is delivered as soon as observation starts.
        viewModel.loadAvatars(playlistManager)
        viewModel.getAvatars().observe(viewLifecycleOwner) { result ->
            handleAvatarResult(view, this, result)
        }

    }
}
