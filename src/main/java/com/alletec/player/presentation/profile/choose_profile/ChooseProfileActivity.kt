/*
 * Lists the user profiles that belong to the playlist passed in through the intent, and lets the
 * user pick, add, edit, delete or PIN-protect one before moving on. onCreate asks ProfileViewModel
 * for profiles; onProfilesLoaded keeps those whose connectionId matches the playlist, appends an
 * add card with uid -1, and feeds the adapter. Adapter click callbacks lead to editing, deleting
 * or activation. Activation sets the SDK's active profile and calls refreshPlaylists, and the
 * resulting playlistCount drives navigation in onProfileActivationResult. Load, grid selection and
 * clicks all write the shared profiles, selectedIndex and selectedProfile, which the edit button
 * and PIN-save path read later.
 */
package com.alletec.player.presentation.profile.choose_profile

import adapters.ProfileAdapter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.profile.add_profile.AddProfileActivity
import com.alletec.player.presentation.shared.viewmodels.PlaylistViewModel
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import com.alletec.player.utils.AppPreferences
import config.AppStateUtils
import prefs.PrefKey
import app.ui.binding.HomeGridBinding
import app.dialog.CommonDialog
import app.dialog.ConfirmDialog
import app.dialog.ProfilePinDialog
import extensions.*
import androidx.media3.common.util.UnstableApi as Z_2
import org.koin.androidx.viewmodel.ext.android.viewModel

@Z_2
class ChooseProfileActivity : BaseActivity() {

    /**
     * Parsed from the "playlist_model" extra. Its uid filters the loaded profiles, and it is
     * serialized back into every AddProfileActivity intent.
     */
    private var connectionInfo: ConnectionInfoModel? = null

    /**
     * Created in setupAdapter, which onCreate runs before any LiveData callback can reach
     * onProfilesLoaded.
     */
    private lateinit var adapter: ProfileAdapter

    // cached selection state
    private var selectedIndex = -1
    /**
     * Set to the first profile after each load, then moved by grid selection and clicks. The edit
     * button and setPinForProfile act on it.
     */
    private var selectedProfile: UserProfileModel? = null
    private var isEditMode = false
    private var isDeleteMode = false
    /**
     * Nullable, so it is compared with == true. It is read only by back-key handling.
     */
    private var showPlaylistScreen: Boolean? = false
    /**
     * Every result from the fetch screen goes to onPlaylistLaunchResult, whatever its result code.
     */
    private val fetchDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPlaylistLaunchResult(result)}

    val profileViewModel2: ProfileViewModel by viewModel<ProfileViewModel>()
    /**
     * Its playlistCount LiveData is what completes a profile activation.
     */
    val sessionViewModel: PlaylistViewModel by viewModel<PlaylistViewModel>()
    /**
     * Shared by the add, edit and long-click paths. onAddProfileResult reloads the list only on
     * RESULT_OK.
     */
    private var addProfileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAddProfileResult
    )
    /**
     * Mirrors the adapter's list, including the trailing add card, so adapter positions index
     * straight into it.
     */
    private var profiles = mutableListOf<UserProfileModel>()


    private lateinit var binding: HomeGridBinding

    /**
     * Observers are registered during onCreate but become active only once the activity starts. By
     * then connectionInfo and the adapter are already set when the first profile list is
     * delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeGridBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showDefaultLoader()
        profileViewModel2.loadProfiles()
        observeViewModels()
        readPlaylistFromIntent()
        setupAdapter()
        setupListeners()
    }

    /**
     * Back while the adapter is in delete mode only leaves delete mode. Otherwise the key is
     * consumed and the user is routed either to the playlist screen or back to the previous
     * screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                adapter.isDeleteMode -> {
                    adapter.isDeleteMode = false
                    return true
                }

                else -> {
                    // map keeps the list length, so this is true exactly when profiles holds one
                    // entry. After a load, that means only the add card, because no profile
                    // matched the playlist.
                    val shouldFinish =
                        profiles.size == 1 && profiles.map { it.uid == -1L }.size == 1

                    if (shouldFinish || showPlaylistScreen == true) {
                        startUserPlaylistActivity(false)
                    }

                    else {
                        // The active profile is read from the SDK database in a callback. If one
                        // exists it is re-applied and normal back navigation runs; otherwise the
                        // playlist screen opens.
                        PurpleSDK.db.userProfile().getActivateProfile {
                            PurpleSDK.setActivateProfile(it)
                            if (it != null) onBackPressedDispatcher.onBackPressed()
                            else startUserPlaylistActivity(false)

                        }
                    }
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /*------------------------------------------------------------------
     * INIT HELPERS
     *----------------------------------------------------------------*/

    private fun readPlaylistFromIntent() {
        intent?.let {
            connectionInfo = Gson().fromJson(
                    it.getStringExtra("playlist_model"),
                    ConnectionInfoModel::class.java
            )
            // Defaults to false, so back falls through to the active-profile check when the extra
            // is absent.
            showPlaylistScreen = it.getBooleanExtra("show_playlist_screen", false)
        }
    }

    /**
     * Three streams feed this screen: the profile list, delete results, and the playlist count
     * that follows an activation.
     */
    private fun observeViewModels() {
        profileViewModel2.getProfiles().observe(this, ::onProfilesLoaded)
        profileViewModel2.getDeleteResult().observe(this, ::onProfileOperationResult)
        sessionViewModel.playlistCount.observe(this, ::onProfileActivationResult)
    }

    /*------------------------------------------------------------------
     * VIEWMODEL CALLBACKS
     *----------------------------------------------------------------*/

    private fun onProfilesLoaded(profiles: Any?) {
        when (profiles) {
            null -> return

            is PSCloudError -> {
                hideLoader()
                // Error code 31 gets its own string; every other cloud error shows the generic
                // failure toast.
                if (profiles.errorCode == 31) {
                    showToast(
                            this,
                            getString(R.string.error_code_31),
                            Toast.LENGTH_SHORT
                    )
                } else {
                    showToast(
                            this,
                            resources.getString(R.string.profile_request_failed),
                            Toast.LENGTH_SHORT
                    )
                }
            }

            is List<*> -> {
                hideLoader()
                // Drops non-profile items, then keeps only profiles whose connectionId equals the
                // current playlist's uid.
                this.profiles = profiles.filterIsInstance<UserProfileModel>()
                    .filter { p ->
                        p.connectionId == connectionInfo?.uid
                    }.toMutableList()

                // toggle toolbar visibility
                binding.linearDelete.isVisible = this.profiles.isNotEmpty()

                if (this.profiles.isNotEmpty()) {
                    // Resets the selection to the first entry on every reload, so a stale
                    // selection from before a delete or edit is not kept.
                    selectedProfile = this.profiles.first()

                    // The nested check means the edit icon's visibility is only updated in grid
                    // layout. It stays hidden when the add card is first or the adapter is in
                    // delete mode.
                    if (::adapter.isInitialized && !adapter.isDeleteMode) {
                        if (!sessionManager.isRecyclerLayoutEnabled)
                        binding.imageEdit.isVisible = selectedProfile?.uid?.toInt() != -1
                    }
                }

                // append add-profile card if room
                if (this.profiles.size != 5) {
                    // Example: 3 matching profiles give 4 entries, with the card at index 3.
                    // Exactly 5 profiles give no card, so no sixth can be added here.
                    this.profiles.add(UserProfileModel(uid = -1))
                }

                // populate data
                if (sessionManager.isRecyclerLayoutEnabled) {
                    binding.rvChooseProfiles.visibility = View.VISIBLE
                    adapter.submitList(this.profiles)
                } else {
                    binding.hgvChooseProfiles.visibility = View.VISIBLE
                    adapter.submitList(this.profiles)
                    // Only the grid takes focus after loading, so the D-pad starts on the profile
                    // row.
                    binding.hgvChooseProfiles.requestFocus()
                }
            }
        }
    }

    /**
     * Handles delete results. Any non-null, non-error value triggers a full reload, which rebuilds
     * the list and the add card through onProfilesLoaded.
     */
    private fun onProfileOperationResult(result: Any?) {
        when (result) {
            null -> return

            is PSCloudError -> {
                hideLoader()
                if (result.errorCode == 31) {
                    showToast(
                            this,
                            getString(R.string.error_code_31),
                            Toast.LENGTH_SHORT
                    )
                } else {
                    showToast(
                            this,
                            resources.getString(R.string.profile_request_failed),
                            Toast.LENGTH_SHORT
                    )
                }
            }

            else -> profileViewModel2.loadProfiles()
        }
    }


    /**
     * The value is the playlist count after refreshPlaylists. A positive count with an M3U login
     * opens live channels directly, while other login types open the dashboard, and both finish
     * this screen. A count of 0 or less sends the user through the fetch screen instead.
     */
    private fun onProfileActivationResult(integer: Int) {
        hideLoader()
        if (integer > 0) {
            if (sessionManager.getConnectionInfo().loginType == PSLoginType.M3U) {
                startShowChannelDetailActivity(PSStreamType.LIVE)
                finish()
            } else {
                startDashboardActivity(true)
                finish()
            }
        } else {
            navigateToDashboard()
        }
    }

    /**
     * The fetch request always asks to jump to the dashboard and refresh everything. An M3U
     * playlist type also passes its domain URL; any other type sets the main and playlist origin
     * flags. The outcome returns through fetchDataLauncher.
     */
    fun navigateToDashboard() {
        val fetchModel = FetchDataModel().apply {
            jumpToDashboard = true
            refreshAll = true
            if (sessionManager.getConnectionInfo().playlistType == PSPlaylistType.M3U) {
                m3u = true
                m3uUrl = sessionManager.getConnectionInfo().domainUrl
            } else {
                fromMain = true
                fromPlayList = true
            }
        }
        startFetchDataActivity(fetchModel, true, fetchDataLauncher)
    }

    /*------------------------------------------------------------------
     * HELPERS
     *----------------------------------------------------------------*/

    fun resetSelectionState() {
        isEditMode = false
        isDeleteMode = false
        adapter.isEditMode = false
        adapter.isDeleteMode = false
    }

    /**
     * The adapter starts empty; onProfilesLoaded submits the real list. Exactly one of the two
     * views is shown, chosen by isRecyclerLayoutEnabled.
     */
    fun setupAdapter() {
        adapter = ProfileAdapter(
                mutableListOf(),
                { pos, profile, isEdit, isDelete ->
                    onProfileClicked(pos, profile, isEdit, isDelete)
                },
                { pos, profile, isEdit, isDelete ->
                    onProfileLongClicked(pos, profile, isEdit, isDelete)
                }
        )

        if (sessionManager.isRecyclerLayoutEnabled) {
            binding.rvChooseProfiles.visibility = View.VISIBLE
            binding.hgvChooseProfiles.visibility = View.GONE

            binding.rvChooseProfiles.layoutManager = LinearLayoutManager(
                    activityContext,
                    RecyclerView.HORIZONTAL,
                    false
            )
        } else {
            binding.rvChooseProfiles.visibility = View.GONE
            binding.hgvChooseProfiles.visibility = View.VISIBLE
            binding.hgvChooseProfiles.configureWindowAlignment()
            // This branch runs only when the flag is false, so false is what gets passed here,
            // with a single row.
            binding.hgvChooseProfiles.setHorizontalRows(sessionManager.isRecyclerLayoutEnabled,1)
        }

        // Registered on the grid in both layouts, but it only fires while the grid is the visible,
        // attached view.
        binding.hgvChooseProfiles.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: androidx.recyclerview.widget.RecyclerView,
                child: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedIndex = position
                if (profiles.isNotEmpty()) {
                    // Positions come from the adapter, which holds this same list, so the index is
                    // expected to be within profiles.
                    selectedProfile = profiles[selectedIndex]
                    // Hides the edit icon when the add card is selected or while deleting.
                    if (this@ChooseProfileActivity::adapter.isInitialized && !adapter.isDeleteMode) {
                        binding.imageEdit.isVisible = selectedProfile?.uid?.toInt() != -1
                    }
                }
            }
        })

        // Attach adapter to appropriate view
        if (sessionManager.isRecyclerLayoutEnabled) {
            binding.rvChooseProfiles.adapter = adapter
        } else {
            binding.hgvChooseProfiles.adapter = adapter
        }

    }

    private fun setupListeners() {

        // Both action rows swap their icon tint on focus, so a D-pad user can see which row is
        // active.
        binding.linearDelete.setOnFocusChangeListener { _, hasFocus ->
            binding.imageDelete.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (hasFocus) R.color.focused_icon_tint
                    else R.color.default_icon_tint
                )
            )
        }
        binding.linearSwitchPlaylist.setOnFocusChangeListener { _, hasFocus ->
            binding.imagePlaylist.setColorFilter(
                ContextCompat.getColor(
                    this,
                    if (hasFocus) R.color.focused_icon_tint
                    else R.color.default_icon_tint
                )
            )
        }
        // Leaving for the playlist screen needs confirmation; the negative button just closes the
        // dialog.
        binding.linearSwitchPlaylist.onClick {
            CommonDialog.Builder()
                .withTitle(resources.getString(R.string.switch_playlist_title))
                .withMessage(resources.getString(R.string.switch_playlist_message))
                .withPositiveButton(resources.getString(R.string.switch_playlist_positive)) {
                    startUserPlaylistActivity(false)
                }
                .withNegativeButton(resources.getString(R.string.switch_playlist_negative)) {

                }
                .create(this)
        }
        // Enters delete mode on the adapter only. The back key or resetSelectionState leaves it
        // again, and the edit icon stays hidden meanwhile.
        binding.linearDelete.onClick {
            adapter.isDeleteMode = true

            binding.imageEdit.isVisible = false
        }

        binding.imageEdit.onClick {
            // A null or empty PIN counts as unprotected and opens the editor directly. Otherwise
            // the entered PIN must match, and the dialog's confirm action offers to set a new PIN
            // instead.
            if (selectedProfile?.pin != null && selectedProfile?.pin != "") {
                ProfilePinDialog.Builder()
                    .withTitle(getString(R.string.enter_pin_title))
                    .withRePin(false)
                    .withConfirmLabel(getString(R.string.enter_pin_confirm))
                    .withCancelLabel(getString(R.string.enter_pin_cancel))
                    .withOnPinEntered { pin ->
                        if (pin == selectedProfile?.pin) {
                            addProfileLauncher.launch(
                                Intent(this, AddProfileActivity::class.java)
                                    .putExtra("playlist_model", Gson().toJson(connectionInfo))
                                    .putExtra("isEdit", true)
                                    .putExtra("profile_model", Gson().toJson(selectedProfile))
                            )
                        } else {
                            showMessage(this, getString(R.string.incorrect_pin))
                        }
                    }
                    .withOnConfirm {
                        showSetPinDialog()
                    }
                    .build(this)
            } else {
                addProfileLauncher.launch(
                    Intent(this, AddProfileActivity::class.java)
                        .putExtra("playlist_model", Gson().toJson(connectionInfo))
                        .putExtra("isEdit", true)
                        .putExtra("profile_model", Gson().toJson(selectedProfile))
                )
            }
        }

    }



    /*------------------------------------------------------------------
     * ADAPTER CALLBACKS
     *----------------------------------------------------------------*/

    private fun onProfileClicked(
            position: Int,
            profile: UserProfileModel,
            isEditMode: Boolean,
            isDeleteMode: Boolean
    ) {
        // Recorded before branching, so the PIN-save and edit paths act on the clicked entry.
        selectedIndex = position
        selectedProfile = profile

        // In normal mode the add card opens the add screen, with any leftover modes cleared first.
        if (profile.uid.toInt() == -1 && isEditMode.not() && isDeleteMode.not()) {
            resetSelectionState()
            startAddProfileActivity(connectionInfo, addProfileLauncher)
            return
        }

        when {
            // A normal click on a PIN-protected profile needs the matching PIN before activation.
            // The dialog's confirm action instead sets a new PIN and patches the adapter entry at
            // this position.
            isEditMode.not() && isDeleteMode.not() && profile.pin.isNullOrEmpty().not() -> {
                ProfilePinDialog.Builder()
                    .withTitle(getString(R.string.enter_pin_title))
                    .withRePin(false)
                    .withConfirmLabel(getString(R.string.enter_pin_confirm))
                    .withCancelLabel(getString(R.string.enter_pin_cancel))
                    .withOnPinEntered { pin ->
                        if (pin == profile.pin) {
                            // Activation continues in onProfileActivationResult once refreshPlaylists
                            // updates playlistCount.
                            PurpleSDK.setActivateProfile(profile)
                            sessionViewModel.refreshPlaylists()
                        } else {
                            showMessage(
                                this,
                                getString(R.string.incorrect_pin)
                            )
                        }
                    }
                    .withOnConfirm {
                        ProfilePinDialog.Builder()
                            .withTitle(getString(R.string.new_pin_title))
                            .withRePin(true)
                            .withConfirmLabel(getString(R.string.new_pin_confirm))
                            .withCancelLabel(getString(R.string.new_pin_cancel))
                            .withOnPinEntered { pin ->
                                profileViewModel2.updateProfilePin(profile, pin) {
                                    adapter.updatePin(pin, position)
                                    showMessage(
                                        this,
                                        getString(R.string.pin_updated)
                                    )
                                }
                            }
                            .build(this)
                    }
                    .build(this)
            }

            // In delete mode the add card still opens the add screen, and a real profile asks for
            // delete confirmation.
            isDeleteMode -> {
                if (profile.uid == -1L) {
                    startAddProfileActivity(connectionInfo, addProfileLauncher)
                } else {
                    handleDeleteProfile(profile)
                }
            }
            // In edit mode the editor opens for the clicked profile without a PIN check.
            isEditMode -> {
                resetSelectionState()
                addProfileLauncher.launch(
                    Intent(this, AddProfileActivity::class.java)
                        .putExtra("playlist_model", Gson().toJson(connectionInfo))
                        .putExtra("isEdit", true)
                        .putExtra("profile_model", Gson().toJson(profile))
                )
            }

            else -> {
                // An unprotected profile is activated at once; navigation waits for playlistCount.
                PurpleSDK.setActivateProfile(profile)
                sessionViewModel.refreshPlaylists()
            }
        }
    }

    /**
     * Long-press always leads toward editing the profile. The isEditMode and isDeleteMode
     * arguments are not read; the adapter's flags are checked instead.
     */
    private fun onProfileLongClicked(
            position: Int,
            profile: UserProfileModel,
            isEditMode: Boolean,
            isDeleteMode: Boolean
    ) {

        // Only the delete flag is cleared, even when the adapter was in edit mode.
        if (adapter.isDeleteMode || adapter.isEditMode) {
            adapter.isDeleteMode = false
        }

        // Same PIN gate as a normal click, except a correct PIN opens the editor rather than
        // activating the profile.
        if (profile.pin != null && profile.pin != "") {
            ProfilePinDialog.Builder()
                .withTitle(getString(R.string.enter_pin_title))
                .withRePin(false)
                .withConfirmLabel(getString(R.string.enter_pin_confirm))
                .withCancelLabel(getString(R.string.enter_pin_cancel))
                .withOnPinEntered { pin ->
                    if (pin == profile.pin) {
                        addProfileLauncher.launch(
                            Intent(this, AddProfileActivity::class.java)
                                .putExtra("playlist_model", Gson().toJson(connectionInfo))
                                .putExtra("isEdit", true)
                                .putExtra("profile_model", Gson().toJson(profile))
                        )
                    } else {
                        showMessage(
                            this,
                            getString(R.string.incorrect_pin)
                        )
                    }
                }
                .withOnConfirm {
                    // Saves the new PIN through the view model, then updates the adapter entry at
                    // the long-pressed position.
                    ProfilePinDialog.Builder()
                        .withTitle(getString(R.string.new_pin_title))
                        .withRePin(true)
                        .withConfirmLabel(getString(R.string.new_pin_confirm))
                        .withCancelLabel(getString(R.string.new_pin_cancel))
                        .withOnPinEntered { pin ->
                            profileViewModel2.updateProfilePin(profile, pin) {
                                adapter.updatePin(pin, position)
                                showMessage(
                                    this,
                                    getString(R.string.pin_updated)
                                )
                            }
                        }
                        .build(this)
                }
                .build(this)
        } else {
            addProfileLauncher.launch(
                Intent(this, AddProfileActivity::class.java)
                    .putExtra("playlist_model", Gson().toJson(connectionInfo))
                    .putExtra("isEdit", true)
                    .putExtra("profile_model", Gson().toJson(profile))
            )
        }
    }

    /*------------------------------------------------------------------
     * OTHER UI HELPERS (EDIT / SWITCH / DELETE)
     *----------------------------------------------------------------*/

    private fun handleDeleteProfile(profile: UserProfileModel) {
        // On confirmation the loader shows, modes are cleared and the delete request goes out. Its
        // result arrives through getDeleteResult in onProfileOperationResult.
        ConfirmDialog.Builder()
            .withIconRes(R.drawable.ic_delete_profile)
            .withMessage(getString(R.string.delete_profile_message))
            .withTitle(getString(R.string.delete_profile_title))
            .withOnConfirmClick {
                showDefaultLoader()
                resetSelectionState()
                profileViewModel2.deleteProfile(profile.uid, profile.profileId)
            }
            .create(this)
    }

    private fun showSetPinDialog() {
        // Reached from the edit icon's PIN dialog. withRePin(true) requests the new-PIN form, and
        // the PIN entered is saved for selectedProfile.
        ProfilePinDialog.Builder()
            .withTitle(getString(R.string.new_pin_title))
            .withRePin(true)
            .withConfirmLabel(getString(R.string.new_pin_confirm))
            .withCancelLabel(getString(R.string.new_pin_cancel))
            .withOnPinEntered { pin ->
                setPinForProfile(pin)
            }
            .build(this)
    }


    private fun setPinForProfile(pin: String) {
        // Relies on selectedProfile having been set by a load, a grid selection or a click.
        profileViewModel2.updateProfilePin(selectedProfile!!, pin) {
            onPinSaved(pin)
        }
    }

    private fun onPinSaved(pin: String) {
        // indexOf searches the current profiles list for selectedProfile and gives -1 when it is
        // absent.
        adapter.updatePin(pin, profiles.indexOf(selectedProfile))
        showMessage(this, getString(R.string.pin_updated))
    }

    private fun onAddProfileResult(activityResult: ActivityResult) {
        // Any other result code leaves the list as it is.
        if (activityResult.resultCode == RESULT_OK) {
            // Passes success on to whoever started this screen, then reloads so the new or edited
            // profile appears.
            setResult(RESULT_OK)
            showDefaultLoader()
            profileViewModel2.loadProfiles()
        }
    }

    private fun onPlaylistLaunchResult(it: ActivityResult?) {
        // Ignores the returned result. When layout selection is enabled and no layout has been
        // saved yet, theme selection comes first; otherwise the dashboard opens.
        if (AppStateUtils.isLayoutSelectionEnabled() && AppPreferences.getString(
                PrefKey.KEY_USER_SELECTED_LAYOUT,
                ""
            ).isEmpty()) {
            startDashboardThemeSelectionActivity()
        } else {
            startDashboardActivity(true)
        }

    }

}
