/*
 * Shows profile details for the current playlist: playlist name, username, expiry date and max
 * connections. onCreateView inflates the binding, onStart sizes the window, and onViewCreated
 * fills the fields. For code-login playlists the expiry is read from the playlist's JSON
 * codeLoginData, and only that field is set. For other playlists a database lookup hands its
 * result to bindUserInfo through a callback, and bindUserInfo fills all four fields. The binding
 * is assigned in onCreateView before either path writes to it.
 */
package com.alletec.player.presentation.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import extensions.StringUtils
import extensions.TimeUtils
import app.ui.binding.RowBaseBinding
import com.example.purpleiptv.AppResources
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.alletec.player.common.PermissionUtils
import com.alletec.player.utils.AppData
import org.koin.core.component.KoinComponent

class ProfileDialog : DialogFragment(), KoinComponent {

    private lateinit var binding: RowBaseBinding

    companion object {
        val TAG: String = javaClass.simpleName
        fun newInstance(): ProfileDialog = ProfileDialog()

        /**
         * A null userInfo leaves every field as inflated. The expiry is stored in seconds and is
         * multiplied by 1000 before formatting, so "1700000000" becomes 1700000000000 ms. A null
         * or non-numeric value shows "N/A".
         */
        private fun bindUserInfo(dialog: ProfileDialog, userInfo: XstreamUserInfoModel?) {
            userInfo?.let {
                dialog.binding.txtPlaylistName.text = StringUtils.toDisplayString(dialog.playlistManager.currentPlaylist().playlistName)
                dialog.binding.txtUsername.text = StringUtils.toDisplayString(it.username)
                val expiryDate = it.expiryDate?.toLongOrNull()?.let { timestamp ->
                    TimeUtils.formatDate(timestamp * 1000)
                } ?: "N/A"
                dialog.binding.txtExpiryDate.text = expiryDate
                dialog.binding.txtMaxConnection.text = StringUtils.toDisplayString(it.maxConnection)
            }
        }
    }

    override fun getTheme(): Int {
        return AppResources.StyleRes.DialogTheme
    }

    /**
     * Set when the fragment is constructed and read by both showExpiryDate and bindUserInfo
     * through the dialog reference.
     */
    var playlistManager = AppData.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = true

        binding = RowBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // With no attached context the window keeps its default size.
        val ctx = context ?: return
        if (PermissionUtils.isTelevision(ctx)) {
            val displayMetrics = ctx.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // On a television the dialog takes 40% of the screen width, so 1920 px gives 768 px.
            // Other devices take 50%, which gives 960 px. The height always wraps its content.
            dialog?.window?.setLayout(
                (screenWidth * 0.4).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            val displayMetrics = ctx.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            dialog?.window?.setLayout(
                (screenWidth * 0.5).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showExpiryDate()
    }

    private fun showExpiryDate() {
        // Only the expiry field is set on this branch. The name, username and connection fields
        // keep their inflated text.
        if (playlistManager.isCodeLogin(playlistManager.currentPlaylist())) {
            // code-login playlists carry their server info as JSON
            val modelServerInfo = Gson().fromJson(
                playlistManager.currentPlaylist().codeLoginData,
                ModelServerInfo::class.java
            )
            // Uses the same seconds-to-milliseconds step and the same "N/A" fallback as
            // bindUserInfo.
            val expiryDate = modelServerInfo.userInfo.expDate.toLongOrNull()?.let { timestamp ->
                TimeUtils.formatDate(timestamp * 1000)
            } ?: "N/A"
            binding.txtExpiryDate.text = expiryDate

        } else {
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { userInfo ->
                bindUserInfo(this, userInfo)
            }
        }
    }
}
