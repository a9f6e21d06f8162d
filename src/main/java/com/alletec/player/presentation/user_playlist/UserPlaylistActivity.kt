/*
 * Shows the saved playlist connections in a grid and lets the user switch to one, edit, delete,
 * restore or add playlists. After the first layout pass, onCreate binds the listeners and the
 * observers. It then runs device activation or MAC-key login when those login types are stored, or
 * loads connections directly. Every connection result goes through setupAdapter. Picking a row
 * calls switchPlaylist, and on success sets the session connection, logs in the media user and
 * refreshes the playlists. The playlistCount result then opens the next screen and finishes this
 * one. The observers share the adapter, the selected position, the column count and the chosen
 * connection.
 */
package com.alletec.player.presentation.user_playlist

import analytics.AnalyticsUtils
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel
import com.alletec.player.presentation.shared.viewmodels.PlaylistViewModel
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import config.AppStateUtils
import prefs.PrefKey
import app.ui.binding.ChannelListBinding
import app.dialog.CommonDialog
import extensions.GridUtils
import extensions.applyImageScale
import extensions.applyViewScale
import extensions.showToast
import extensions.startDashboardActivity
import extensions.startFetchDataActivity
import extensions.startLoginActivity
import extensions.startLoginActivityWithModel
import extensions.startLoginOptionActivity
import extensions.startShowChannelDetailActivity
import extensions.toScaledHeight
import extensions.toScaledWidth
import extensions.toastMessage
import extensions.toastResource
import kotlin.system.exitProcess
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * All six buttons share this activity as their click listener, so onClick tells them apart by
 * comparing the view with each binding field.
 */
class UserPlaylistActivity : BaseActivity(), View.OnClickListener {

    private val activityViewModel: PlaylistViewModel by viewModel()
    private val sharedViewModel: LoginViewModel by viewModel()
    private val mediaMLoginViewModel: MediaMLoginViewModel by viewModel()

    private lateinit var binding: ChannelListBinding

    /**
     * Read from the intent and passed on to the login-option and fetch-data screens, so they know
     * the flow started from settings.
     */
    private var isFromSetting: Boolean = false
    private var isValidateCode: Boolean = false
    /**
     * Replaced by a new instance on every list result; it stays null until the first result, which
     * is why callers use safe calls.
     */
    private var adapter: UserPlaylistAdapter? = null
    /**
     * Starts at -1, which is below any columnCount, so before the grid reports a selection a D-pad
     * up press counts as being in the first row.
     */
    private var selectedPosition: Int = -1
    private var columnCount: Int = 1
    /**
     * Set just before switchPlaylist, so the invalid-credential dialog can remove exactly the row
     * the user picked.
     */
    private var selectedConnection: ConnectionInfoModel?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChannelListBinding.inflate(layoutInflater)
        val view = binding.root
        setupAppLogo(view)
        AnalyticsUtils.logScreen(
            PurpleSDK.countly,
            "PLAYLIST"
        )
        setupLiteViews()
        showDefaultLoader()

        if (sessionManager.isTvMode()) {
            applyLayoutMargins()
        }
        // The grid stays hidden until a result arrives; setupAdapter, through the connections
        // observer, makes it visible again.
        binding.vgvPlaylist.visibility = View.INVISIBLE

        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)
        intent?.let {
            // An extra only overwrites the false default when it is present in the intent.
            if (it.hasExtra("isFromSetting")) isFromSetting = it.getBooleanExtra("isFromSetting", false)
            if (it.hasExtra("isValidateCode")) isValidateCode = it.getBooleanExtra("isValidateCode", false)
        }


        // A global-layout listener can fire many times, so it removes itself first and the setup
        // below runs once, after the views have been measured.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    bindClickListeners()
                    observeLiveData()
                    // Device activation takes precedence over a MAC key; a null result or neither
                    // type loads the connections directly.
                    PurpleSDK.db.connection().getLoginTypes {
                        if (it != null && it.contains(PSLoginType.ACTIVATE_DEVICE)) {
                            // The activation code itself is kept out of the log.
                            AppLogger.logErrorWithTag(
                                tag,
                                "KEY_ACTIVATION_CODE=*** "
                            )
                            // The shared view model's observers below reload the connections after
                            // a result, whether or not a PSError came back, so the grid appears
                            // even when activation fails.
                            sharedViewModel.activateDevice(
                                AppPreferences.getString(
                                    PrefKey.KEY_ACTIVATION_CODE
                                ),resources.getString(R.string.txt_device_activation_success_msg_text)
                            )
                        } else if (it != null && it.contains(PSLoginType.MAC_KEY)) {
                            sharedViewModel.loginWithMacKey(
                                AppPreferences.getString(
                                    PrefKey.KEY_LOGIN_WITH_MAC_DEVICE_KEY
                                ),resources.getString(R.string.txt_device_activation_success_msg_text)
                            )
                        } else {
                            activityViewModel.loadConnections(1)
                        }
                    }



                }

            }
        )
    }

    /**
     * Back never returns to the previous screen; it asks for confirmation and the positive button
     * ends the whole process.
     */
    override fun onBackPressed() {
        CommonDialog.Builder()
            .withTitle(resources.getString(R.string.txt_msg_exit))
            .withMessage(resources.getString(R.string.txt_do_you_want_exit_message))
            .withPositiveButton(resources.getString(R.string.txt_close_app)) {
                restartApp()
            }
            .withNegativeButton(resources.getString(R.string.txt_cancel)) {
                noOp()
            }
            .create(this@UserPlaylistActivity)
    }

    /**
     * finishAffinity closes every activity in the task, and exitProcess(0) then ends the process;
     * the launch flag is written first so it is stored before the process stops.
     */
    private fun restartApp() {
        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, true)
        finishAffinity()
        exitProcess(0)
    }

    private fun noOp() {
        // intentionally empty
    }

    /**
     * Gives the grid a way up to the header buttons. Example: with 2 columns, selectedPosition 1
     * is in the first row (1 < 2) and focus moves up, while 3 is not and the grid handles the key
     * itself.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            val inFirstRow = selectedPosition < columnCount
            if (binding.vgvPlaylist.hasFocus() && inFirstRow) {
                return when {
                    // The result of requestFocus becomes the return value, so the key counts as
                    // handled only if the button actually took focus.
                    binding.btnAddPlaylist.visibility == View.VISIBLE -> binding.btnAddPlaylist.requestFocus()
                    binding.btnBackToPlaylist.visibility == View.VISIBLE -> binding.btnBackToPlaylist.requestFocus()
                    else -> super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun bindClickListeners() {
        binding.btnRestore.setOnClickListener(this)
        binding.btnAddPlaylist.setOnClickListener(this)
        binding.btnBackToPlaylist.setOnClickListener(this)
        binding.infoContainer.setOnClickListener(this)
        binding.btnEditPlaylist.setOnClickListener(this)
        binding.btnDeletePlaylist.setOnClickListener(this)
    }

    /**
     * Applied only in TV mode, where the logo, guideline and grid margins are scaled to the
     * screen.
     */
    private fun applyLayoutMargins() {
        binding.imgView.applyImageScale(30)
        binding.guideLinePlaylist.applyViewScale(30)
        binding.vgvPlaylist.apply {
            val lp = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 10.toScaledHeight()
                bottomMargin = 25.toScaledWidth()
            }
            layoutParams = lp
            setPadding(5.toScaledHeight(), 5.toScaledHeight(), 5.toScaledHeight(), 5.toScaledHeight())
        }
    }

    private fun observeLiveData() {
        // Any count ends this activity. A positive count opens live channels for M3U logins or the
        // dashboard otherwise; zero first fetches the data.
        activityViewModel.playlistCount.observe(this) { count ->
            hideLoader()
            if (count > 0) {
                when {
                    sessionManager.getConnectionInfo().loginType == PSLoginType.M3U -> startShowChannelDetailActivity(
                        PSStreamType.LIVE
                    )

                    else -> startDashboardActivity(
                        true
                    )
                }
            } else {
                // For M3U playlists the session connection's domainUrl becomes the m3u URL to
                // fetch; every other type is marked as coming from main and from the playlist
                // screen.
                val rm = FetchDataModel().apply {
                    jumpToDashboard = true
                    refreshAll = true
                    if (sessionManager.getConnectionInfo().playlistType == PSPlaylistType.M3U) {
                        m3u = true; m3uUrl = sessionManager.getConnectionInfo().domainUrl
                    } else {
                        fromMain = true; fromPlayList = true
                    }
                }
                startFetchDataActivity(rm, isFromSetting)
            }
            finish()
        }

        // Any media login result, success or not, triggers a refresh of the playlists.
        mediaMLoginViewModel.result.observe(this) { activityViewModel.refreshPlaylists() }

        // There are three cases. Null shows a network-error toast, a PSError is mapped by its
        // errorCode, and any other value counts as a successful switch.
        activityViewModel.switchResult.observe(this) { data ->
            AppLogger.logErrorWithTag(tag, "authUserData >> $data")
            if (data != null) {
                if (data is PSError) {
                    hideLoader()
                    when (data.errorCode) {
                        2 -> toastResource(R.string.ADialogFragment)
                        4 -> toastResource(R.string.ASyncTaskLoader)
                        14 -> CommonDialog.Builder()
                            .withTitle(resources.getString(R.string.alert))
                            .withMessage(resources.getString(R.string.txt_invalid_credential))
                            .withPositiveButton(
                                resources.getString(R.string.text_Ok)
                            ){
                                // Removes the failed connection from the grid by its index;
                                // indexOf relies on equality with the model stored in
                                // selectedConnection.
                                selectedConnection?.let { adapter?.removePlaylist(adapter!!.playlists.indexOf(it), it) }
                            }
                            .create(this@UserPlaylistActivity)
                        else -> toastMessage(resources.getString(R.string.network_error_msg))
                    }
                } else {
                    // After a successful switch the connection is read from PurpleSDK and must be
                    // non-null here. It becomes the session connection, then its user logs in to
                    // the media cloud (profiles), and then the list is refreshed.
                    val connection = PurpleSDK.connection!!
                    sessionManager.setConnectionInfo(connection)
                    mediaMLoginViewModel.loginMediaMUser(true, connection.username ?: PurpleSDK.getMacAddress())
                }
            } else {
                hideLoader()
                Toast.makeText(this, resources.getString(R.string.network_error_msg), Toast.LENGTH_SHORT).show()
            }
        }

        // Errors only raise a toast; the connections load in both cases, each observer passing its
        // own argument.
        sharedViewModel.getActivationCodeResult().observe(this) { error ->
            if (error is PSError) {
                showToast(resources.getString(R.string.network_error_msg), 0)
            }
            activityViewModel.loadConnections(2)

        }

        sharedViewModel.deviceActivationLiveData.observe(this) { error ->
            if (error is PSError) {
                showToast(resources.getString(R.string.network_error_msg), 0)
            }
            activityViewModel.loadConnections(3)
        }

        // The normal list mode: it rebuilds the grid in non-search mode and resets the header
        // controls.
        activityViewModel.getConnections().observe(this) { list ->
            hideLoader()
            setupAdapter(list, false)

            // The list shows Add Playlist; every other control is hidden first and then shown
            // again from the current state, so nothing from an earlier result or search mode
            // stays visible.
            binding.btnAddPlaylist.visibility = View.VISIBLE
            binding.btnBackToPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE

            if (list.isEmpty()) {
                binding.txtNoPlaylist.text = resources.getString(R.string.txt_no_playlists_available)
                binding.txtNoPlaylist.visibility = View.VISIBLE
                binding.btnRestore.requestFocus()
            }

            // The lookup is asynchronous, so Restore can appear after the empty message; it takes
            // focus only while that message is showing.
            PurpleSDK.db.connection().getDeletedConnections {
                if (!it.isNullOrEmpty()) {
                    binding.btnRestore.visibility = View.VISIBLE
                    if (binding.txtNoPlaylist.visibility == View.VISIBLE) binding.btnRestore.requestFocus()
                }
            }
        }

        // The deleted-list mode: Back replaces Add, and setupAdapter gets true, so a click on a
        // row restores it instead of switching to it.
        activityViewModel.getAllPlaylists().observe(this) { searchList ->
            binding.btnAddPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE
            binding.btnBackToPlaylist.visibility = View.VISIBLE

            setupAdapter(searchList, true)

            if (searchList.isEmpty()) {
                binding.txtNoPlaylist.text = resources.getString(R.string.txt_no_search_available)
                binding.txtNoPlaylist.visibility = View.VISIBLE
                binding.btnBackToPlaylist.requestFocus()
            }
        }

        // This result shows the list but leaves the header buttons as they are.
        activityViewModel.savedConnections.observe(this) { playlists ->
            hideLoader()
            setupAdapter(playlists, false)
            binding.vgvPlaylist.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a fresh adapter for every result, with click handlers bound to the given mode.
     */
    private fun setupAdapter(playlistInfo: List<ConnectionInfoModel>, isSearchCall: Boolean) {
        // Copied into a new ArrayList, so rows the adapter removes later do not change the
        // caller's list.
        val rmPlaylistData = ArrayList(playlistInfo)

        AppLogger.logErrorWithTag("PLAYLIST_SIZE","setAdapter: ${rmPlaylistData.size} And List $playlistInfo")
        adapter = UserPlaylistAdapter(
            onPlaylistClickListener = { model -> onConnectionSelected(isSearchCall,model) },
            onEditPlaylist = { _, model -> onConnectionEdited(model) },
            onDeletePlaylist = { position, model -> adapter?.removePlaylist(position, model); onConnectionDeleted(model) },
            onCloudClick = { _, model -> sharedViewModel.uploadPlaylist(model) }
        )
        adapter?.updatePlaylists(rmPlaylistData)
        // Under 5 playlists use one column, and 5 or more use two; for example 4 gives 1 and 7
        // gives 2. onKeyDown reads this value for its first-row test.
        columnCount = if (playlistInfo.size < 5) 1 else 2

        GridUtils.setNumColumns(
            binding.vgvPlaylist, columnCount
        )
        binding.vgvPlaylist.visibility = View.VISIBLE

        binding.vgvPlaylist.setAdapter(adapter)
        binding.vgvPlaylist.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Records the focused index for the first-row check in onKeyDown.
                selectedPosition = position
            }
        })

        binding.vgvPlaylist.requestFocus()
    }

    private fun onConnectionSelected(
        isSearchCall: Boolean,
        model: ConnectionInfoModel
    ) {
        // In search mode a pick restores the deleted connection and drops it from the list.
        // Otherwise it starts a switch, whose result arrives in the switchResult observer.
        if (isSearchCall) {
            PurpleSDK.db.connection().restoreConnection(model.uid)
            adapter?.removePlaylist(adapter!!.playlists.indexOf(model), model)
            toastResource( R.string.txt_playlist_restore_successful)
            // When the last deleted playlist has been restored, the empty message appears and Back
            // takes focus.
            if (adapter?.getItemCount() == 0) {
                binding.txtNoPlaylist.text = resources.getString(R.string.txt_no_search_available)
                binding.txtNoPlaylist.visibility = View.VISIBLE
                binding.btnBackToPlaylist.requestFocus()
            }
        } else {
            showDefaultLoader()
            selectedConnection=model
            activityViewModel.switchPlaylist(model.uid)
        }
    }

    /**
     * Deletes the connection from the local database, then shows the empty state and Restore as
     * the remaining counts require.
     */
    private fun onConnectionDeleted(model: ConnectionInfoModel) {
        PurpleSDK.db.connection().deleteConnectionLocal(model.uid)
        toastResource( R.string.txt_playlist_deleted)
        if (adapter?.getItemCount() == 0) {
            binding.txtNoPlaylist.text = resources.getString(R.string.txt_no_playlists_available)
            binding.txtNoPlaylist.visibility = View.VISIBLE
            binding.btnRestore.requestFocus()
        }
        // The connection just deleted makes this list non-empty, so Restore becomes visible right
        // after a delete.
        PurpleSDK.db.connection().getDeletedConnections {
            if (!it.isNullOrEmpty()) {
                binding.btnRestore.visibility = View.VISIBLE
                if (binding.txtNoPlaylist.visibility == View.VISIBLE) binding.btnRestore.requestFocus()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAddPlaylist, binding.infoContainer -> {
                // When the login options are not the default, the configuration flags are checked
                // in order: universal, MAC key, device activation, then login code, with page 3 as
                // the fallback.
                if (!AppStateUtils.isLoginOptionsDefault()) {
                    val configMode = PurpleSDK.codeModeConfigurations
                    when {
                        configMode.universal -> startLoginOptionActivity(
                            true,
                            isFromSetting
                        )

                        configMode.macKey -> navigateToScreen(5)
                        configMode.activateDevice -> navigateToScreen(8)
                        configMode.loginCode -> navigateToScreen(9)
                        else -> navigateToScreen(3)
                    }
                } else {
                    startLoginOptionActivity( true,isFromSetting)
                }
                // The activity finishes on both branches, so the login screen replaces it instead
                // of stacking above it.
                finish()
            }
            // Restore lists the removed playlists (a pick restores one); Back returns to the list.
            binding.btnRestore -> PurpleSDK.db.connection().getDeletedConnections {
                // A null result becomes an empty list, which shows the no-search message.
                activityViewModel.mutableAllPlaylists.value = it.orEmpty()
            }
            binding.btnBackToPlaylist -> activityViewModel.loadConnections(1)
            // Edit and Delete switch the list's row mode on and off.
            binding.btnEditPlaylist -> adapter?.let { it.setModeFlags(!it.isInAnyMode(), false, false) }
            binding.btnDeletePlaylist -> adapter?.let { it.setModeFlags(false, !it.isInAnyMode(), false) }
        }
    }

    /** Opens the playlist's own login form with its saved values, to change and save them again. */
    private fun onConnectionEdited(model: ConnectionInfoModel) {
        // Picks the login page by playlist type first; only other types fall back to the login
        // type, where DNS login gets its own page.
        val loginType = when (model.playlistType) {
            PSPlaylistType.M3U -> 1
            PSPlaylistType.ONESTREAM -> 10
            else -> if (model.loginType == PSLoginType.DNS_LOGIN) 3 else 0
        }
        startLoginActivityWithModel(true, false, loginType, "playlist", model)
    }

    /**
     * Opens the login screen at the given page, with both flags false and the source string
     * "splash".
     */
    private fun navigateToScreen(page: Int) {
        startLoginActivity(
            false, false,
            page, "splash"
        )
    }
}
