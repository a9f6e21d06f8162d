/*
 * Shows the user's playlists as cards in a RecyclerView and sends taps on those cards back to the
 * screen through four callbacks. Three mode flags, set together by setModeFlags, decide two
 * things: which action row (edit, delete, send to cloud) each card shows when it is bound, and
 * which callback a tap fires when the click is handled. Edit takes priority over delete, and
 * delete over cloud, both in bind and in handleItemClick. Entries with uid -1 are a special
 * playlist that never shows an action row. The masking rules for its address text come from a
 * stored preference.
 */
package com.alletec.player.presentation.user_playlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.utils.AppPreferences
import app.ui.binding.SkyCardItemBinding
import extensions.StringUtils
import prefs.PrefKey

/**
 * Every callback that takes an Int gets the holder's absoluteAdapterPosition at the moment of the
 * tap, together with the model found at that index.
 */
class UserPlaylistAdapter(
    private val onPlaylistClickListener: (ConnectionInfoModel) -> Unit,
    private val onEditPlaylist: (Int, ConnectionInfoModel) -> Unit,
    private val onDeletePlaylist: (Int, ConnectionInfoModel) -> Unit,
    private val onCloudClick: (Int, ConnectionInfoModel) -> Unit
) : RecyclerView.Adapter<UserPlaylistAdapter.PlaylistHolder>() {

    /**
     * updatePlaylists stores the caller's list object itself, so later changes to that list are
     * seen by the adapter without a notify call.
     */
    var playlists: MutableList<ConnectionInfoModel> = ArrayList()

    /**
     * Read again on every bind and every tap, so a change only reaches cards that are already on
     * screen through the notify call in setModeFlags.
     */
    private var isEditMode: Boolean = false

    private var isDeleteMode: Boolean = false

    private var isCloudMode: Boolean = false

    override fun getItemCount(): Int {
        return playlists.size
    }

    fun updatePlaylists(playlists: MutableList<ConnectionInfoModel>) {
        this.playlists = playlists
        notifyDataSetChanged()
    }

    /**
     * The model is removed by equality, while the row is announced by the given index. The caller
     * must pass the index the model held, or the list and the shown rows drift apart.
     */
    fun removePlaylist(position: Int, connection: ConnectionInfoModel) {
        playlists.remove(connection)
        notifyItemRemoved(position)
    }

    fun hasLocalPlaylists(): Boolean {
        // The special uid -1 entry is left out, so a list that holds only that entry counts as
        // having no local playlists.
        return playlists.any { it.isLocal && it.uid != -1L }
    }

    fun isInAnyMode(): Boolean {
        return isEditMode || isDeleteMode || isCloudMode
    }

    /**
     * More than one flag may be true at once. Edit then wins over delete, and delete over cloud. A
     * full rebind is needed so that every visible card redraws its action rows for the new mode.
     */
    fun setModeFlags(isEdit: Boolean, isDelete: Boolean, isCloud: Boolean) {
        isEditMode = isEdit
        isDeleteMode = isDelete
        isCloudMode = isCloud
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PlaylistHolder, position: Int) {
        val playlist = playlists[position]
        holder.bind(position, playlist)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaylistHolder {
        val binding = SkyCardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PlaylistHolder(binding)
    }

    inner class PlaylistHolder(val binding: SkyCardItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, dataModel: ConnectionInfoModel) {
            // Each branch sets the visibility of every optional view. Holders are recycled, so a
            // view left out of a branch would keep the state from the previous playlist.
            if (dataModel.uid == -1L) {
                Glide.with(binding.favoriteIcon).asDrawable().load(R.drawable.ic_special_playlist).into(binding.favoriteIcon)
                binding.subtitleText.setText(R.string.special_playlist)
                binding.txtLocalOrCloud.visibility = View.GONE
                binding.textPlaylistDns.visibility = View.GONE
                binding.linearEdit.visibility = View.GONE
                binding.linearDelete.visibility = View.GONE
                binding.linearSendToCloud.visibility = View.GONE
            } else {
                Glide.with(binding.favoriteIcon).asDrawable()
                    .load(resolvePlaylistIcon(dataModel.playlistType, dataModel.loginType))
                    .into(binding.favoriteIcon)
                binding.subtitleText.text = dataModel.playlistName
                setDomainText(dataModel)
                binding.txtLocalOrCloud.visibility = View.VISIBLE
                binding.textPlaylistDns.visibility = View.VISIBLE

                // Both of the first two branches yield local, so the label is local exactly when
                // userId is null, whatever playlistId holds.
                val syncText = if (dataModel.userId == null && dataModel.playlistId == null) {
                    R.string.local
                } else if (dataModel.playlistId != null && dataModel.userId == null) {
                    R.string.local
                } else {
                    R.string.cloud
                }
                binding.txtLocalOrCloud.setText(syncText)

                // In edit mode, device-activated playlists show no action row. The tap still goes
                // to onEditPlaylist through handleItemClick.
                if (isEditMode) {
                    if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        binding.linearSendToCloud.visibility = View.GONE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    } else {
                        binding.linearEdit.visibility = View.VISIBLE
                        binding.linearDelete.visibility = View.GONE
                        binding.linearSendToCloud.visibility = View.GONE
                    }
                } else if (isDeleteMode) {
                    binding.linearEdit.visibility = View.GONE
                    binding.linearDelete.visibility = View.VISIBLE
                    binding.linearSendToCloud.visibility = View.GONE
                } else if (isCloudMode && dataModel.userId == null && dataModel.playlistId == null) {
                    if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        binding.linearSendToCloud.visibility = View.GONE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    } else {
                        binding.linearSendToCloud.visibility = View.VISIBLE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    }
                } else if (isCloudMode && dataModel.playlistId != null && dataModel.userId == null) {
                    if (dataModel.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        binding.linearSendToCloud.visibility = View.GONE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    } else {
                        binding.linearSendToCloud.visibility = View.VISIBLE
                        binding.linearEdit.visibility = View.GONE
                        binding.linearDelete.visibility = View.GONE
                    }
                } else {
                    // This covers normal mode and also cloud mode for entries that already have a
                    // userId: all three action rows are hidden.
                    binding.linearSendToCloud.isGone = true
                    binding.linearEdit.isGone = true
                    binding.linearDelete.isGone = true
                }
            }
            // The listener is set again on every bind. It reads the mode and position at tap time
            // rather than the values captured here.
            binding.root.setOnClickListener { view ->
                handleItemClick(this@UserPlaylistAdapter, this@PlaylistHolder, view)
            }
        }

        private fun handleItemClick(adapter: UserPlaylistAdapter, holder: PlaylistHolder, view: View) {
            // A holder whose item is being removed or not yet laid out has no position, and
            // indexing playlists with it would fail.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            when {
                adapter.isEditMode -> {
                    adapter.onEditPlaylist(
                        holder.absoluteAdapterPosition,
                        adapter.playlists[holder.absoluteAdapterPosition]
                    )
                }
                adapter.isDeleteMode -> {
                    adapter.onDeletePlaylist(
                        holder.absoluteAdapterPosition,
                        adapter.playlists[holder.absoluteAdapterPosition]
                    )
                }
                adapter.isCloudMode -> {
                    adapter.onCloudClick(
                        holder.absoluteAdapterPosition,
                        adapter.playlists[holder.absoluteAdapterPosition]
                    )
                }
                else -> {
                    adapter.onPlaylistClickListener(
                        adapter.playlists[holder.absoluteAdapterPosition]
                    )
                }
            }
        }

        /**
         * A non-empty address is masked when the DNS preference is off. It is also masked when the
         * preference is on and the login is by code, by DNS or by device activation. Other logins
         * with the preference on go through StringUtils.formatDomain. An empty or null address
         * clears the text.
         */
        internal fun setDomainText(model: ConnectionInfoModel) {
            if (!StringUtils.isNullOrEmpty(model.domainUrl)) {
                val shouldShowDns = AppPreferences.getBoolean(PrefKey.KEY_VIEW_DNS, false)
                if (shouldShowDns) {
                    if (model.loginType == PSLoginType.LOGIN_WITH_CODE || 
                        model.loginType == PSLoginType.DNS_LOGIN || 
                        model.loginType == PSLoginType.ACTIVATE_DEVICE) {
                        // Only the first two parts of the split are used, so any text after a
                        // second "//" is dropped from the shown address.
                        val domainParts = model.domainUrl?.split("//")
                        if (domainParts != null && domainParts.size > 1) {
                            // Replace every character after the scheme with '*'
                            var maskedDomain = domainParts[1]
                            for (ch in domainParts[1]) {
                                maskedDomain = maskedDomain.replace(ch.toString(), "*")
                            }
                            binding.textPlaylistDns.text = "${domainParts[0]}//${maskedDomain}"
                        } else {
                            // An address with no "//" cannot be split into scheme and host, so it
                            // falls back to formatDomain, even here where masking was chosen.
                            binding.textPlaylistDns.text = StringUtils.formatDomain(model.domainUrl)
                        }
                    } else {
                        binding.textPlaylistDns.text = StringUtils.formatDomain(model.domainUrl)
                    }
                } else {
                    // With the preference off, the login type is not checked: every address that
                    // contains "//" is masked the same way.
                    val domainParts = model.domainUrl?.split("//")
                    if (domainParts != null && domainParts.size > 1) {
                        // Replace every character after the scheme with '*'
                        var maskedDomain = domainParts[1]
                        for (ch in domainParts[1]) {
                            maskedDomain = maskedDomain.replace(ch.toString(), "*")
                        }
                        binding.textPlaylistDns.text = "${domainParts[0]}//${maskedDomain}"
                    } else {
                        binding.textPlaylistDns.text = StringUtils.formatDomain(model.domainUrl)
                    }
                }
            } else {
                // The text is cleared because a recycled holder would otherwise keep the previous
                // playlist's address.
                binding.textPlaylistDns.text = ""
            }
        }

        /**
         * Xstream playlists get the code-login icon for the same three login types that
         * setDomainText masks. M3U has its own icon, and every other type shares one fallback
         * icon.
         */
        private fun resolvePlaylistIcon(playlistType: PSPlaylistType, loginType: PSLoginType): Int {
            return when (playlistType) {
                PSPlaylistType.XSTREAM -> {
                    if (loginType == PSLoginType.DNS_LOGIN || 
                        loginType == PSLoginType.ACTIVATE_DEVICE || 
                        loginType == PSLoginType.LOGIN_WITH_CODE) {
                        R.drawable.ic_playlist_code_login
                    } else {
                        R.drawable.ic_playlist_xstream
                    }
                }
                PSPlaylistType.M3U -> R.drawable.ic_playlist_m3u
                else -> R.drawable.ic_playlist_other
            }
        }
    }
}
