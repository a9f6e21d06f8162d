/*
 * Runs the settings screen, where a leanback grid on the left lists options built from login
 * state, playlist type and the active profile, and a panel on the right shows the chosen option.
 * Picking a tile goes through onSettingOptionSelected, which calls showLayout to hide every panel
 * and show one, then fills that panel from AppPreferences, sessionManager or PurpleSDK database
 * callbacks. Most panels read and write preferences directly. The parental control panel is driven
 * by AccountViewModel: its count LiveData swaps fragments, and its done LiveData marks a logout
 * that finish() emits when the screen closes. onKeyDown moves focus by hand between the grid, the
 * toolbar and whichever panel is visible, while the refresh tiles hand a FetchDataModel to the
 * fetch-data activity.
 */
package com.alletec.player.presentation.setting

import app.ui.adapter.SettingsAdapter
import app.ui.adapter.TimeZoneAdapter
import adapters.LanguageAdapter
import adapters.PopupListAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.presentation.profile.add_profile.AddProfileActivity
import com.alletec.player.presentation.setting.general_setting.GeneralSettingAutoUpdateFragment
import com.alletec.player.presentation.setting.general_setting.GeneralSettingCatchUpSettingFragment
import com.alletec.player.presentation.setting.general_setting.GeneralSettingOtherSettingFragment
import com.alletec.player.presentation.setting.general_setting.GeneralSettingPlaybackSettingFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlCategoryFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlChangePasswordFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlPasswordFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlSelectOptionFragment
import com.alletec.player.presentation.setting.parental_control.ParentalControlSetPasswordFragment
import com.alletec.player.presentation.setting.purple_password.ChangePurplePasswordFragment
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.theme_selection.ThemeSelectionFragment
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppInstallChecker
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.LocaleHelper
import com.alletec.player.utils.refreshTimeFormat
import config.AppStateUtils
import config.DecoderType
import prefs.PrefKey
import app.ui.binding.ScreenLayoutBinding
import app.dialog.CommonDialog
import app.dialog.ConfirmDialog2
import app.dialog.PasswordDialog
import extensions.LogLevel
import extensions.dpToPx
import extensions.dpToPxHeight
import extensions.launchDashboardThemeSelectionActivity
import extensions.launchPurchaseActivity
import extensions.logDetails
import extensions.restartApplication
import extensions.setCornerRadius
import extensions.setDebouncedClick
import extensions.setGridColumns
import extensions.setGridRows
import extensions.setSize
import extensions.setTextSize
import extensions.showCustomToast
import extensions.showToast
import extensions.startFetchDataActivity
import extensions.startNewTvLoginOptionActivity
import extensions.startPurpleLoginActivity
import extensions.startSwitchPlaylistActivity
import extensions.startUserPlaylistActivity
import extensions.toDisplayText
import extensions.toFormattedDate
import listeners.SettingEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar
import java.util.TimeZone

/**
 * Serves as the click listener for the refresh tiles and the toolbar back arrow through onClick;
 * the SettingEventListener callback has an empty body.
 */
class SettingActivity : BaseActivity(), View.OnClickListener, SettingEventListener {
    private lateinit var themeSelectionFragment: ThemeSelectionFragment
    private lateinit var settingAdapter: SettingsAdapter
    private lateinit var binding: ScreenLayoutBinding
    /**
     * Shared by showOptionsPopup and showTimeZonePopup; each dismisses the previous window before
     * creating a new one, so at most one of them is on screen.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Holds the parental control fragment last shown; the count observer falls back to it for
     * unknown counts, and onKeyDown checks whether it is a ParentalControlCategoryFragment to
     * route D-pad left and right.
     */
    private var currentFragment: Fragment? = null
    /**
     * Set when viewModel.done fires; the finish() override reads it to push a logout event on the
     * way out.
     */
    private var resultPending: Boolean = false
    /**
     * Read from the "isFromDashboard" intent extra in onCreate and stays false when the extra is
     * absent.
     */
    private var isFromDashboard: Boolean = false
    /**
     * Chooses between two language flows in setupLanguageList: when true, a pick is applied at
     * once and the screen returns RESULT_OK; when false, a confirm dialog restarts the app.
     */
    private var languageSwitchOnly = false
    private val viewModel: AccountViewModel by viewModel()
    /**
     * Time zone picked in the popup but not yet saved; only btnSaveTimeZone writes it to
     * preferences.
     */
    private var selectedTimeZoneId: String = AppConfig.timeZoneId
    /**
     * Built once when the activity object is created, from every ID TimeZone knows, with each
     * offset computed for that moment.
     */
    private var timeZoneList: ArrayList<SpinnerModel> = buildTimeZoneList(TimeZone.getAvailableIDs())
    /**
     * Adapter position of the grid's selected tile, kept by the child-selected listener; it stays
     * -1 until a tile is selected, and onKeyDown treats anything below 1 as the top row.
     */
    private var focusedPosition: Int = -1
    /**
     * Option type passed in the "isFrom" extra; scrollToSelectedOption preselects the tile with
     * that type, and -1 means no preference.
     */
    private var originScreen: Int = -1
    /**
     * The same ArrayList instance is handed to settingAdapter, so index lookups by type in this
     * class line up with adapter positions.
     */
    private var settingOptions: ArrayList<OptionListModel> = ArrayList()
    /**
     * Registered as a field initializer, because registerForActivityResult has to run before the
     * activity reaches STARTED. A RESULT_OK back from AddProfileActivity refreshes both the
     * profile tile in the grid and the profile panel.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AppLogger.logErrorWithTag("RESULT_CODE", result.resultCode.toString())
            if (result.resultCode == RESULT_OK) {
                restoreActiveProfileOption()
                loadActiveProfile()
            }
        }

    /**
     * Intent extras are read before setupSettingsList, so originScreen is already set when the
     * initial selection is posted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenLayoutBinding.inflate(layoutInflater)
        setupRootView(binding.root)

        intent?.let {
            if (it.hasExtra("isFrom")) {
                originScreen = it.getIntExtra("isFrom", -1)
            }
            if (it.hasExtra("isFromDashboard")) {
                isFromDashboard = it.getBooleanExtra("isFromDashboard", false)
            }
        }
        // Tighter margins and smaller controls apply only in mobile mode, and only here, so a
        // device type change on this screen takes effect the next time it is created.
        if (sessionManager.isMobileMode()) {
            applyResponsiveSizes()
        }
        setupViews()
        // The toolbar is reduced to the back arrow; the settings icon is hidden and made
        // non-focusable so D-pad navigation cannot land on it.
        binding.includedToolbar.btnToolbarLeft.visibility = View.INVISIBLE
        binding.includedToolbar.layoutToolbarRight.visibility = View.INVISIBLE
        binding.includedToolbar.imgSettingBack.visibility = View.VISIBLE
        binding.includedToolbar.imgSetting.visibility = View.GONE
        binding.includedToolbar.imgSetting.isFocusable = false
        // Kept as a field because onKeyDown asks this instance about focus whenever the theme
        // selection panel is visible.
        themeSelectionFragment = ThemeSelectionFragment.newInstance()
        bindClickListeners()
        observeViewModel()
        setupSettingsList()
        // Logs each focus change, old and new view, at debug level; it does not change focus.
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            oldFocus?.logDetails(message = "Focused View Old ", level = LogLevel.Debug)
            newFocus?.logDetails(message = "Focused View New ", level = LogLevel.Debug)
        }
    }

    /**
     * Wires the four AccountViewModel streams, using this activity as the lifecycle owner, so
     * observers stop when the activity is destroyed.
     */
    private fun observeViewModel() {
        // Only an explicit true closes the screen; false and null are ignored. This is how a
        // successful account deletion ends the flow.
        viewModel.success.observe(this) { boolean ->
            if (boolean == true) finish()
        }

        // Maps the step counter to a parental control fragment: 0 set password, 1 enter password,
        // 2 change password, 3 categories, 4 select option. Any other value keeps the current
        // fragment and puts it in again; each one replaces the one before.
        viewModel.count.observe(this) { count ->
            currentFragment = when (count) {
                3 -> ParentalControlCategoryFragment.create()
                2 -> ParentalControlChangePasswordFragment.newInstance()
                1 -> ParentalControlPasswordFragment.newInstance()
                4 -> ParentalControlSelectOptionFragment.newInstance()
                0 -> ParentalControlSetPasswordFragment.newInstance()
                else -> currentFragment
            }
            // When the count is unknown and no fragment has been shown yet, currentFragment stays
            // null and nothing is replaced.
            currentFragment?.let {
                replaceFragment(it, R.id.fragmentContainer)
            }
        }

        // The value itself is ignored; any emission only arms the logout event that finish()
        // sends.
        viewModel.done.observe(this) {
            resultPending = true
        }

        // Three outcomes: a PSCloudError shows a generic toast, any other non-null error is
        // treated as an expired session, and a null value shows the same generic toast through a
        // plain Toast.
        viewModel.cloudError.observe(this) { model ->
            if (model != null) {
                if (model is PSCloudError) {
                    hideLoader()
                    showCustomToast(resources.getString(R.string.log), Toast.LENGTH_SHORT)
                } else {
                    hideLoader()
                    // Stored Purple login credentials are blanked before the user is sent away, so
                    // they are not reused on the next start.
                    AppPreferences.put(PrefKey.LoginUserEmail, "")
                    AppPreferences.put(PrefKey.LoginUserPassword, "")
                    showToast(getString(R.string.session_expired))
                    // The redirect waits for the asynchronous connection query: saved connections
                    // lead to the playlist list, none lead to the login options, and
                    // finishAffinity then closes this task's activities.
                    PurpleSDK.db.connection().getAllConnections { insertedIds ->
                        if (!insertedIds.isNullOrEmpty()) {
                            startUserPlaylistActivity(false)
                        } else {
                            startNewTvLoginOptionActivity(true)
                        }
                        finishAffinity()
                    }
                }
            } else {
                hideLoader()
                Toast.makeText(this, resources.getString(R.string.log), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The five refresh tiles and the back arrow all go through onClick, which branches on view id.
     */
    private fun bindClickListeners() {
        binding.layoutRefreshLive.setOnClickListener(this)
        binding.layoutRefreshEpg.setOnClickListener(this)
        binding.layoutRefreshMovie.setOnClickListener(this)
        binding.layoutRefreshSeries.setOnClickListener(this)
        binding.layoutRefreshAll.setOnClickListener(this)
        binding.includedToolbar.imgSettingBack.setOnClickListener(this)
    }

    /**
     * Runs only in mobile mode; dpToPx and dpToPxHeight turn the dp margins into pixels for width
     * and height.
     */
    private fun applyResponsiveSizes() {
        (binding.vgvSetting.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = dpToPx(30)
            marginEnd = dpToPx(25)
            bottomMargin = dpToPxHeight(25)
        }
        setCornerRadius(binding.layoutRight, 30)
        setSize(binding.radio24H, 54)
        setSize(binding.radio12H, 54)
        setTextSize(binding.txt24H, 12)
        setTextSize(binding.txt12H, 12)
        setSize(binding.radioTv, 54)
        setSize(binding.radioMobile, 54)
        setTextSize(binding.txtTv, 12)
        setTextSize(binding.txtMobile, 12)
        setTextSize(binding.txtDeviceTypeTitle, 15)
    }

    /**
     * Builds the grid. For a logged-in Xtream playlist whose active profile matches, the order is
     * types 19, 0, 20, 15, 4, 8, 9, 17; for an M3U playlist that is not logged in, only 15, 4, 8,
     * 9 remain.
     */
    private fun setupSettingsList() {
        val options = listOf(
            OptionListModel(
                type = 4,
                name = getResources().getString(R.string.player_selection),
                icon = R.drawable.iconPlayerSelection
            ),
            OptionListModel(
                type = 8,
                name = getResources().getString(R.string.change_language),
                icon = R.drawable.iconLanguage
            ),
            OptionListModel(
                type = 9,
                name = getResources().getString(R.string.privacy_policy),
                icon = R.drawable.iconPrivacyPolicy
            )
        )

        val userProfileInfo = ArrayList<OptionListModel>()

        // The profile tile needs a logged-in device, a playlist with both IDs set and an active
        // profile tied to this playlist; its name and image are filled later by
        // restoreActiveProfileOption.
        if (AppStateUtils.isDeviceLoggedIn() && sessionManager.currentPlaylist.playlistId != null && sessionManager.currentPlaylist.userId != null &&
            PurpleSDK.getActivateProfile()?.playlistId == sessionManager.currentPlaylist.playlistId
        ) {
            userProfileInfo.add(
                OptionListModel(
                    type = 19,
                    name = "",
                    icon = null,
                    image = ""
                )
            )
        }

        if (AppStateUtils.isDeviceLoggedIn()) {
            userProfileInfo.add(
                OptionListModel(
                    type = 0,
                    name = getResources().getString(R.string.account_info),
                    icon = R.drawable.iconSettingDefault
                )
            )
        }

        userProfileInfo.add(
            OptionListModel(
                type = 20,
                name = getResources().getString(R.string.playlist_info),
                icon = R.drawable.iconSettingDefault
            )
        )

        userProfileInfo.add(
            OptionListModel(
                type = 15,
                name = getResources().getString(R.string.device_type),
                icon = R.drawable.iconDeviceType
            )
        )
        userProfileInfo.addAll(options)

        userProfileInfo.add(
            OptionListModel(
                type = 17,
                name = getResources().getString(R.string.user_consent),
                icon = R.drawable.iconUserConsent
            )
        )
        // settingOptions takes the list itself, so the removeIf calls below change what the
        // adapter gets.
        settingOptions = userProfileInfo

        // The playlist info tile (type 20) is dropped for M3U playlists.
        if (sessionManager.isM3uPlaylist()) {
            settingOptions.removeIf { it.type == 20 }
        }

        // The user consent tile (type 17) is added first and then removed when the device is not
        // logged in.
        if (!AppStateUtils.isDeviceLoggedIn()) {
            settingOptions.removeIf { it.type == 17 }
        }
        // The adapter reports clicks as the whole OptionListModel, and onSettingOptionSelected
        // branches on its type.
        settingAdapter = SettingsAdapter(
            this,
            sessionManager.isMobileMode(),
            settingOptions,
        ) { option ->
            onSettingOptionSelected(option)
        }

        binding.vgvSetting.adapter = settingAdapter
        binding.vgvSetting.setGridRows()

        // Starts the asynchronous profile lookup so the type 19 tile gets its real name and
        // picture.
        restoreActiveProfileOption()

        // Posted so the scroll and preselection run after the grid has been attached and laid out.
        binding.vgvSetting.post {
            scrollToSelectedOption()
        }
        // Only records the position; onKeyDown reads it to decide when D-pad up should leave the
        // grid.
        binding.vgvSetting.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                focusedPosition = position
            }
        })
    }

    /**
     * Sets the title, then branches on the option type; most branches show one panel through
     * showLayout and then bind it, and types with no branch change nothing beyond the title.
     */
    private fun onSettingOptionSelected(settingType: OptionListModel) {
        setTitleFromOption(settingType)
        when (settingType.type) {
            // Account info: setupUserSection picks between the logged-in and not-logged-in layouts
            // once the stored Purple user is loaded.
            0 -> {
                showLayout(binding.layoutAccountInfo)
                setupUserSection()
            }

            1 -> {
                showLayout(binding.layoutStreamFormat)
                setupStreamFormat()
            }

            // Theme selection opens a separate activity with "fromSetting" set instead of showing
            // a panel here.
            2 -> launchDashboardThemeSelectionActivity {
                putExtra("fromSetting", true)
            }

            // A logged-in device without the remove-ads purchase goes to the purchase screen and
            // returns early, so no panel changes.
            3 -> {
                if (!AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED) && AppStateUtils.isDeviceLoggedIn()) {
                    launchPurchaseActivity { }
                    return
                }
                showLayout(binding.layoutParentalControl)
                val activateProfile = PurpleSDK.getActivateProfile()
                // Profile PIN takes precedence over the locally stored parental password
                val fragment = if (activateProfile != null) {
                    AppLogger.logErrorWithTag(
                        TAG,
                        "pin: " + if (activateProfile.parentalPin.isNullOrEmpty()) "not set" else "set"
                    )
                    if (activateProfile.parentalPin.isNullOrEmpty()) {
                        ParentalControlSetPasswordFragment.newInstance()
                    } else if (sessionManager.isParentalPasswordRequired()) {
                        ParentalControlPasswordFragment.newInstance()
                    } else {
                        ParentalControlSelectOptionFragment.newInstance()
                    }
                } else if (AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD).isEmpty()) {
                    ParentalControlSetPasswordFragment.newInstance()
                } else if (sessionManager.isParentalPasswordRequired()) {
                    ParentalControlPasswordFragment.newInstance()
                } else {
                    ParentalControlSelectOptionFragment.newInstance()
                }
                // Stored so the count observer and onKeyDown work with this fragment; later steps
                // arrive through viewModel.count and use replaceFragment on the same container.
                currentFragment = fragment
                addFragment(fragment, R.id.fragmentContainer)
            }

            4 -> {
                showLayout(binding.layoutPlayerSelection)
                refreshPlayerLabels()
            }

            5 -> showLayout(binding.layoutExternalPlayer)

            6 -> {
                showLayout(binding.layoutTimeFormat)
                setupTimeFormat()
            }

            7 -> {
                showLayout(binding.layoutClearCache)
                // setOnClickListener replaces any earlier listener, so reopening the panel does
                // not stack clear-cache handlers.
                binding.btnClearCache.setOnClickListener {
                    clearCache()
                }
            }

            8 -> {
                showLayout(binding.layoutChangeLanguage)
                setupLanguageList()
            }

            9 -> {
                showLayout(binding.layoutPrivacyPolicy)
                // JavaScript is enabled, and setting a plain WebViewClient keeps link navigation
                // inside the WebView instead of handing it to another app.
                binding.webViewPrivacyPolicy.settings.javaScriptEnabled = true
                binding.webViewPrivacyPolicy.webViewClient = WebViewClient()
                // An empty privacy policy URL from app settings shows the generic toast and leaves
                // the WebView as it was.
                if (sessionManager.appSettings.web_privacy_policy.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.log), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    binding.webViewPrivacyPolicy.loadUrl(sessionManager.appSettings.web_privacy_policy)
                }
            }

            10 -> showLayout(binding.layoutCheckUpdate)

            11 -> {
                showLayout(binding.layoutFragmentContainer)
                // The speed test uses the fragment's shared instance and goes into the inner
                // frame, not the parental control container.
                addFragment(SettingSpeedTestFragment.instance, R.id.frameFragmentContainer)
            }

            12 -> {
                showLayout(binding.layoutGeneralSetting)
                setupGeneralSetting()
            }

            // For M3U playlists the live tile is relabelled as a full playlist refresh and the
            // movie, series and all tiles are hidden; the EPG tile stays visible either way.
            13 -> {
                showLayout(binding.layoutRefreshData)
                if (sessionManager.isM3uPlaylist()) {
                    binding.txtRefreshLive.text = resources.getString(R.string.refresh_playlist)
                    binding.bgRefreshLive.setBackgroundResource(R.drawable.refreshM3uBackground)
                    binding.layoutRefreshMovie.visibility = View.GONE
                    binding.layoutRefreshSeries.visibility = View.GONE
                    binding.layoutRefreshAll.visibility = View.GONE
                } else {
                    binding.layoutRefreshMovie.visibility = View.VISIBLE
                    binding.layoutRefreshSeries.visibility = View.VISIBLE
                    binding.layoutRefreshAll.visibility = View.VISIBLE
                }
            }

            // Opens the system settings: the Android TV settings app if installed, then the Amazon
            // TV one, else the generic settings action. A failed launch is printed and ignored.
            14 -> try {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (AppInstallChecker.isAppInstalled(this, "com.android.tv.settings")) {
                    intent.component = ComponentName(
                        "com.android.tv.settings",
                        "com.android.tv.settings.MainSettings"
                    )
                } else if (AppInstallChecker.isAppInstalled(this, "com.amazon.tv.settings")) {
                    intent.component = ComponentName(
                        "com.amazon.tv.settings",
                        "com.amazon.tv.settings.MainSettings"
                    )
                } else {
                    intent.action = "android.settings.SETTINGS"
                }
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            15 -> {
                showLayout(binding.layoutDeviceType)
                setupDeviceType()
            }

            17 -> {
                showLayout(binding.layoutUserConsent)
                // Consent defaults to true when the preference was never written.
                binding.btnUserConsent.isChecked = AppPreferences.getBoolean(PrefKey.KEY_USER_CONSENT, true)
                // Each toggle is written to preferences straight away; there is no separate save
                // step.
                binding.btnUserConsent.setOnCheckedChangeListener { _, isChecked ->
                    binding.btnUserConsent.isChecked = isChecked
                    AppPreferences.put(PrefKey.KEY_USER_CONSENT, isChecked)
                }
            }

            // Shows the profile panel and reloads the active profile asynchronously through
            // loadActiveProfile.
            19 -> {
                showLayout(binding.layoutProfileInfo)
                loadActiveProfile()
            }

            20 -> {
                showLayout(binding.layoutPlaylistInfo)
                setupPlaylistSection()
            }
        }
    }

    /**
     * Preselects the tile matching originScreen. With originScreen 8 and tiles 19, 0, 20, 15, 4,
     * 8, 9, 17 the position is 5; a type not in the list falls back to 0.
     */
    private fun scrollToSelectedOption() {
        if (originScreen != -1) {
            var position = settingOptions.indexOfFirst { it.type == originScreen }
            if (position == -1) {
                position = 0
            }
            binding.vgvSetting.scrollToPosition(position)
            // Selection runs 250 ms after the scroll request, giving the target row time to be
            // laid out before the adapter selects it.
            Handler(Looper.getMainLooper()).postDelayed({
                settingAdapter.selectPosition(position)
            }, 250L)
            return
        }
        // With no origin screen the first tile is selected at once.
        settingAdapter.selectPosition(0)
    }

    /**
     * Looks up the type 19 tile; when present, the active profile's name and image are written
     * into that model in place and the row is redrawn.
     */
    private fun restoreActiveProfileOption() {
        val index = settingOptions.indexOfFirst { it.type == 19 }
        if (index != -1) {
            PurpleSDK.db.userProfile().getActivateProfile { profile ->
                val option = settingOptions[index]
                option.name = profile?.profileName ?: ""
                option.image = profile?.profileImage ?: ""
                // Clearing the icon lets the adapter show the profile image instead of a drawable;
                // a null profile leaves name and image blank.
                option.icon = null
                settingAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Fills the playlist panel. Code-login playlists read from their stored JSON and hide the
     * switch and DNS controls; other playlists read Xtream user info from the database and set up
     * those controls.
     */
    private fun setupPlaylistSection() {
        if (sessionManager.isCodeLogin(sessionManager.currentPlaylist)) {
            val serverInfo: ModelServerInfo =
                Gson().fromJson(sessionManager.currentPlaylist.codeLoginData, ModelServerInfo::class.java)
            // expDate is in seconds, so it is multiplied by 1000 before formatting; a non-numeric
            // value shows "N/A".
            binding.txtExpiryDate.text =
                serverInfo.userInfo.expDate.toLongOrNull()?.let { (it * 1000).toFormattedDate() } ?: "N/A"
            binding.linearSwitchPlaylist.visibility = View.GONE
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE
        } else {
            val loginType = sessionManager.currentPlaylist.loginType
            // The DNS label and toggle show only for login types other than code login, DNS login
            // and device activation.
            if (loginType != PSLoginType.LOGIN_WITH_CODE && sessionManager.currentPlaylist.loginType != PSLoginType.DNS_LOGIN &&
                sessionManager.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE
            ) {
                binding.txtViewDNS.visibility = View.VISIBLE
                binding.btnViewDNS.visibility = View.VISIBLE
            } else {
                binding.txtViewDNS.visibility = View.GONE
                binding.btnViewDNS.visibility = View.GONE
            }

            // The database answers in a callback; a null userInfo leaves the previous texts in
            // place.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { userInfo ->
                if (userInfo != null) {
                    binding.txtPlaylistName.text = sessionManager.currentPlaylist.playlistName.toDisplayText()
                    binding.txtUsername.text = userInfo.username.toDisplayText()
                    binding.txtExpiryDate.text =
                        userInfo.expiryDate?.toLongOrNull()?.let { (it * 1000).toFormattedDate() } ?: "N/A"
                    binding.txtMaxConnections.text = userInfo.maxConnection.toDisplayText()
                }
            }

            // Switching playlists asks for confirmation first, and only the positive button opens
            // the playlist list.
            binding.linearSwitchPlaylist.setDebouncedClick {
                CommonDialog.Builder()
                    .withTitle(resources.getString(R.string.switch_playlist))
                    .withMessage(resources.getString(R.string.switch_playlist_message))
                    .withPositiveButton(resources.getString(R.string.switch_playlist_confirm)) {
                        startUserPlaylistActivity(true)
                    }
                    .withNegativeButton(resources.getString(R.string.no)) {}
                    .create(this)
            }

            binding.visibleDNS.visibility =
                if (sessionManager.currentPlaylist.loginType != PSLoginType.LOGIN_WITH_CODE &&
                    sessionManager.currentPlaylist.loginType != PSLoginType.DNS_LOGIN &&
                    sessionManager.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE
                ) View.VISIBLE else View.GONE

            // The switch row shows for the same login types that show the DNS controls, and
            // otherwise only when multi_profile is on.
            if (sessionManager.currentPlaylist.loginType != PSLoginType.LOGIN_WITH_CODE &&
                sessionManager.currentPlaylist.loginType != PSLoginType.DNS_LOGIN &&
                sessionManager.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE
            ) {
                binding.linearSwitchPlaylist.visibility = View.VISIBLE
            } else if (sessionManager.appSettings.multi_profile) {
                binding.linearSwitchPlaylist.visibility = View.VISIBLE
            } else {
                binding.linearSwitchPlaylist.visibility = View.GONE
            }

            // Activation mode without multi_profile hides the switch row, overriding the choice
            // made just above.
            if (AppStateUtils.isActivationMode() && !sessionManager.appSettings.multi_profile) {
                binding.linearSwitchPlaylist.visibility = View.GONE
            }

            // The DNS toggle starts from KEY_VIEW_DNS, default false, and writes it on every
            // change.
            binding.btnViewDNS.isChecked = AppPreferences.getBoolean(PrefKey.KEY_VIEW_DNS, false)
            binding.btnViewDNS.setOnCheckedChangeListener { _, isChecked ->
                binding.btnViewDNS.isChecked = isChecked
                AppPreferences.put(PrefKey.KEY_VIEW_DNS, isChecked)
            }
        }
    }

    /**
     * Loads stored Purple users asynchronously and shows the first one; an empty or null result
     * shows the log-in and register layout instead.
     */
    private fun setupUserSection() {
        PurpleSDK.db.pUser().getAllPUser { data ->
            if (!data.isNullOrEmpty()) {
                binding.layoutNotLoggedInAc.visibility = View.GONE
                binding.layoutLoggedInAc.visibility = View.VISIBLE
                val user = data.first()

                binding.txtPUserName.text = "${user.firstName} ${user.lastName}"
                binding.txtPUserEmail.text = user.email

                // Glide runs only while activityContext is non-null; the placeholder also serves
                // as the error image and the picture is cropped to a circle.
                val context = activityContext
                if (context != null) {
                    Glide.with(context)
                        .load(user.profilePicture)
                        .placeholder(R.drawable.profilePlaceholder)
                        .error(R.drawable.profilePlaceholder)
                        .transform(CircleCrop())
                        .into(binding.imgPUserProfile)
                }
            } else {
                binding.layoutNotLoggedInAc.visibility = View.VISIBLE
                binding.layoutLoggedInAc.visibility = View.GONE
            }
        }

        binding.txtPUserLogIn.setDebouncedClick {
            // Log in and register open the same login activity, passing 6 and 7 respectively.
            startPurpleLoginActivity(false, 6)
        }

        binding.txtPUserRegister.setDebouncedClick {
            startPurpleLoginActivity(false, 7)
        }

        binding.txtAllPlaylist.setDebouncedClick {
            startUserPlaylistActivity(true)
        }

        binding.txtChangePassword.setDebouncedClick {
            showLayout(binding.layoutFragmentContainer)
            addFragment(ChangePurplePasswordFragment.create(), R.id.frameFragmentContainer)
        }

        // Logout needs two confirmations; the second dialog calls observeLiveState with false on
        // No and true on Yes.
        binding.txtLogout.setDebouncedClick {
            ConfirmDialog2.Builder()
                .withIconResId(R.drawable.iconLogout)
                .withTitle(getString(R.string.logout))
                .withMessage(getString(R.string.logout_message))
                .withNegativeText(getString(R.string.cancel))
                .withPositiveText(getString(R.string.logout))
                .withPositiveListener {
                    ConfirmDialog2.Builder()
                        .withIconResId(R.drawable.iconLogout)
                        .withTitle(getString(R.string.logout_confirm_title))
                        .withMessage(getString(R.string.logout_confirm_message))
                        .withNegativeText(getString(R.string.no))
                        .withNegativeListener {
                            observeLiveState(false)
                        }
                        .withPositiveText(getString(R.string.yes))
                        .withPositiveListener {
                            observeLiveState(true)
                        }
                        .create(this)
                }
                .create(this)
        }

        // The password dialog's callback starts deletion; the value it passes is not used here.
        binding.txtDeleteAccount.setDebouncedClick {
            PasswordDialog.Builder()
                .withPasswordCallback {
                    deletePurpleAccount()
                }
                .create(this)
        }
    }

    /**
     * The loader stays up until the view model reports back: success closes the screen, and
     * cloudError hides the loader.
     */
    private fun deletePurpleAccount() {
        showLoader()
        viewModel.deleteAccount()
    }

    /**
     * Four tabs behave like radio buttons: each click marks its tab selected, clears the other
     * three and swaps the matching fragment into generalSettingContainer. Auto update is the
     * starting tab.
     */
    private fun setupGeneralSetting() {
        replaceGeneralSettingFragment(GeneralSettingAutoUpdateFragment.newInstance())
        binding.llAutoUpdate.isSelected = true
        binding.llCatchUpSetting.isSelected = false
        binding.llPlaybackSetting.isSelected = false
        binding.llOtherSetting.isSelected = false

        binding.llAutoUpdate.setDebouncedClick {
            binding.llAutoUpdate.isSelected = true
            binding.llCatchUpSetting.isSelected = false
            binding.llPlaybackSetting.isSelected = false
            binding.llOtherSetting.isSelected = false
            replaceGeneralSettingFragment(GeneralSettingAutoUpdateFragment.newInstance())
        }

        binding.llCatchUpSetting.setDebouncedClick {
            binding.llAutoUpdate.isSelected = false
            binding.llCatchUpSetting.isSelected = true
            binding.llPlaybackSetting.isSelected = false
            binding.llOtherSetting.isSelected = false
            replaceGeneralSettingFragment(GeneralSettingCatchUpSettingFragment.newInstance())
        }

        binding.llPlaybackSetting.setDebouncedClick {
            binding.llAutoUpdate.isSelected = false
            binding.llCatchUpSetting.isSelected = false
            binding.llPlaybackSetting.isSelected = true
            binding.llOtherSetting.isSelected = false
            replaceGeneralSettingFragment(GeneralSettingPlaybackSettingFragment.newInstance())
        }

        binding.llOtherSetting.setDebouncedClick {
            binding.llAutoUpdate.isSelected = false
            binding.llCatchUpSetting.isSelected = false
            binding.llPlaybackSetting.isSelected = false
            binding.llOtherSetting.isSelected = true
            replaceGeneralSettingFragment(GeneralSettingOtherSettingFragment.newInstance())
        }
    }

    /**
     * Skips the transaction when the activity is finishing or destroyed. The fragment is tagged
     * with its simple class name, and commit applies the change asynchronously.
     */
    private fun replaceGeneralSettingFragment(fragment: Fragment) {
        if (!isFinishing && !isDestroyed) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.generalSettingContainer, fragment, fragment.javaClass.simpleName)
            transaction.commit()
        }
    }

    /**
     * Shows the session's language list in two columns, marking the stored language code, with
     * "en" as the default.
     */
    private fun setupLanguageList() {
        val languages = sessionManager.languageList
        val languageAdapter = LanguageAdapter(
            false,
            AppPreferences.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"),
            languages
        ) { language ->
            if (languageSwitchOnly) {
                // A null language code is stored as an empty string, but the locale falls back to
                // "en".
                AppPreferences.put(PrefKey.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                LocaleHelper.setLocale(this, language.languageCode ?: "en")
                setResult(RESULT_OK)
                finish()
            } else {
                CommonDialog.Builder()
                    .withTitle(resources.getString(R.string.apply_language))
                    .withMessage(resources.getString(R.string.apply_language_message))
                    .withPositiveButton(resources.getString(R.string.apply_language)) {
                        // The confirmed choice is stored, flagged as changed in the session, and
                        // the app is restarted so it takes effect.
                        AppPreferences.put(PrefKey.KEY_CURRENT_LANGUAGE_CODE, language.languageCode ?: "")
                        sessionManager.setLanguageChanged(true)
                        restartApplication(true)
                    }
                    .withNegativeButton(resources.getString(R.string.cancel)) {}
                    .create(this)
            }
        }
        binding.vgvChooseLanguage.setGridColumns(2)
        binding.vgvChooseLanguage.adapter = languageAdapter
        // After 500 ms the grid scrolls to the current language, but only if the adapter found one
        // and its index is inside the list.
        binding.vgvChooseLanguage.postDelayed({
            if (languageAdapter.selectedPosition != -1 && languages.size > languageAdapter.selectedPosition) {
                binding.vgvChooseLanguage.smoothScrollToPosition(languageAdapter.selectedPosition)
            }
        }, 500L)
    }

    /**
     * Hides all twenty detail panels and then shows the given one; null leaves them all hidden. A
     * new panel has to be added here, or it stays visible when another option is picked.
     */
    private fun showLayout(view: View?) {
        binding.layoutProfileInfo.visibility = View.GONE
        binding.layoutAccountInfo.visibility = View.GONE
        binding.layoutPlaylistInfo.visibility = View.GONE
        binding.layoutStreamFormat.visibility = View.GONE
        binding.layoutParentalControl.visibility = View.GONE
        binding.layoutDeviceType.visibility = View.GONE
        binding.layoutPlayerSelection.visibility = View.GONE
        binding.layoutExternalPlayer.visibility = View.GONE
        binding.layoutTimeFormat.visibility = View.GONE
        binding.layoutClearCache.visibility = View.GONE
        binding.layoutChangeLanguage.visibility = View.GONE
        binding.layoutPrivacyPolicy.visibility = View.GONE
        binding.layoutCheckUpdate.visibility = View.GONE
        binding.layoutFragmentContainer.visibility = View.GONE
        binding.layoutGeneralSetting.visibility = View.GONE
        binding.layoutRefreshData.visibility = View.GONE
        binding.layoutRemoveAds.visibility = View.GONE
        binding.layoutUserConsent.visibility = View.GONE
        binding.layoutVpn.visibility = View.GONE
        binding.layoutFragmentThemeSelection.visibility = View.GONE
        view?.visibility = View.VISIBLE
    }

    /**
     * Device-type radio group: clears TV and mobile, then selects the given view.
     */
    private fun selectDeviceLayout(selectedFormat: View) {
        binding.layoutTv.isSelected = false
        binding.layoutMobile.isSelected = false
        selectedFormat.isSelected = true
    }

    /**
     * Stream-format radio group over TS, M3U8 and default.
     */
    private fun selectStreamFormatLayout(selectedFormat: View) {
        binding.layoutTs.isSelected = false
        binding.layoutM3u8.isSelected = false
        binding.layoutDefault.isSelected = false
        selectedFormat.isSelected = true
    }

    /**
     * A stored value other than "ts", "m3u8" or "default" leaves no format selected. Reset behaves
     * the same as choosing default.
     */
    private fun setupStreamFormat() {
        when (AppPreferences.getString(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")) {
            "ts" -> selectStreamFormatLayout(binding.layoutTs)
            "m3u8" -> selectStreamFormatLayout(binding.layoutM3u8)
            "default" -> selectStreamFormatLayout(binding.layoutDefault)
        }

        binding.layoutTs.setOnClickListener {
            selectStreamFormatLayout(binding.layoutTs)
            AppPreferences.put(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "ts")
        }

        binding.layoutM3u8.setOnClickListener {
            selectStreamFormatLayout(binding.layoutM3u8)
            AppPreferences.put(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "m3u8")
        }

        binding.layoutDefault.setOnClickListener {
            selectStreamFormatLayout(binding.layoutDefault)
            AppPreferences.put(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
        }

        binding.btnStreamFormatReset.setOnClickListener {
            selectStreamFormatLayout(binding.layoutDefault)
            AppPreferences.put(PrefKey.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
        }
    }

    /**
     * Loads the active profile asynchronously and binds image, name and both buttons inside the
     * callback, so the edit button sends the profile that was just loaded.
     */
    private fun loadActiveProfile() {
        PurpleSDK.db.userProfile().getActivateProfile { profile ->
            val context = activityContext
            if (context != null) {
                Glide.with(context)
                    .load(profile?.profileImage)
                    .placeholder(R.drawable.profilePlaceholder)
                    .error(R.drawable.profilePlaceholder)
                    .transform(CircleCrop())
                    .into(binding.imgProfile)
            }

            binding.txtProfileName.text = profile?.profileName

            binding.btnEditProfile.setDebouncedClick {
                // The edit screen gets the current playlist and the profile as JSON; its RESULT_OK
                // is handled by activityResultLauncher.
                activityResultLauncher.launch(
                    Intent(this, AddProfileActivity::class.java)
                        .putExtra("playlist_model", Gson().toJson(sessionManager.currentPlaylist))
                        .putExtra("isEdit", true)
                        .putExtra("isEditFromSetting", true)
                        .putExtra("profile_model", Gson().toJson(profile))
                )
            }

            binding.btnSwitchProfile.setDebouncedClick {
                startSwitchPlaylistActivity(sessionManager)
            }
        }
    }

    /**
     * The stored type defaults to "TV"; the flag is true when it equals "TV", and any value other
     * than "TV" or "Mobile" leaves neither option selected.
     */
    private fun setupDeviceType() {
        val deviceType = AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE, "TV")
        val isDeviceMobile = deviceType == "TV"

        if (isDeviceMobile) {
            selectDeviceLayout(binding.layoutTv)
        } else if (deviceType == "Mobile") {
            selectDeviceLayout(binding.layoutMobile)
        }

        // Each choice changes the session's mobile mode and stores the type at once; the sizing in
        // onCreate only reflects it on a later launch.
        binding.layoutTv.setOnClickListener {
            sessionManager.setMobileMode(false)
            selectDeviceLayout(binding.layoutTv)
            AppPreferences.put(PrefKey.KEY_DEVICE_TYPE, "TV")
        }

        binding.layoutMobile.setOnClickListener {
            sessionManager.setMobileMode(true)
            selectDeviceLayout(binding.layoutMobile)
            AppPreferences.put(PrefKey.KEY_DEVICE_TYPE, "Mobile")
        }
    }

    /**
     * Shows the stored time zone and time format, then wires the 12/24-hour choices and the time
     * zone picker, reset and save buttons.
     */
    private fun setupTimeFormat() {
        selectCurrentTimeZone()
        val timeFormat = AppPreferences.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.timeFormat24H)
        // The check is contains, not equals, so any stored format containing the 24-hour pattern
        // selects 24H.
        if (timeFormat.contains(AppConfig.timeFormat24H)) {
            binding.layout24H.isSelected = true
            binding.layout12H.isSelected = false
        } else {
            binding.layout24H.isSelected = false
            binding.layout12H.isSelected = true
        }

        // One listener serves both the 12-hour button and its row, matched by view id; each choice
        // is stored and the session's time format is refreshed.
        val timeFormat12Listener = View.OnClickListener { view ->
            when (view?.id) {
                R.id.btnTimeFormat12, R.id.layout12H -> {
                    binding.layout12H.isSelected = true
                    binding.layout24H.isSelected = false
                    AppPreferences.put(PrefKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.timeFormat12H)
                    sessionManager.refreshTimeFormat()
                }
            }
        }
        binding.btnTimeFormat12.setOnClickListener(timeFormat12Listener)
        binding.layout12H.setOnClickListener(timeFormat12Listener)

        binding.layout24H.setOnClickListener {
            binding.layout12H.isSelected = false
            binding.layout24H.isSelected = true
            AppPreferences.put(PrefKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.timeFormat24H)
            sessionManager.refreshTimeFormat()
        }

        binding.selectedTimeZone.setOnClickListener {
            showTimeZonePopup(timeZoneList, binding.selectedTimeZone)
        }

        // Resets to the device's default zone: stores its id, updates the label and flags the
        // change in the session.
        binding.btnResetTimeZone.setOnClickListener {
            val zone = TimeZone.getDefault()
            zone.id
            AppPreferences.put(PrefKey.KEY_SETTINGS_TIME_ZONE, zone.id)
            Toast.makeText(this, "Timezone Reset Successfully", Toast.LENGTH_SHORT).show()
            selectCurrentTimeZone()
            sessionManager.setTimeZoneChanged(true)
        }

        // Saves whatever the popup last picked, or AppConfig.timeZoneId if nothing was picked on
        // this screen instance.
        binding.btnSaveTimeZone.setOnClickListener {
            AppPreferences.put(PrefKey.KEY_SETTINGS_TIME_ZONE, selectedTimeZoneId)
            sessionManager.setTimeZoneChanged(true)
        }
    }

    /**
     * Deletes the app cache directory, including the directory itself, through deleteRecursively;
     * the same toast shows whatever the result, and exceptions are printed.
     */
    private fun clearCache() {
        try {
            val cacheDir = this.cacheDir
            if (deleteRecursively(cacheDir)) {
                showToast(this@SettingActivity.resources.getString(R.string.cache_cleared))
            } else {
                showToast(this@SettingActivity.resources.getString(R.string.cache_cleared))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows each stored player choice on its button, falling back to AppConfig defaults. The
     * catch-up default depends on mobile mode.
     */
    private fun refreshPlayerLabels() {
        binding.btnStreamFormatLiveTv.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
            "ts"
        )

        binding.btnPlayerLiveTv.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
            AppConfig.platformTag
        )

        binding.btnPlayerMovie.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
            AppConfig.platformTag
        )

        binding.btnPlayerSeries.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
            AppConfig.platformTag
        )

        binding.btnPlayerEpg.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG,
            AppConfig.platformTag
        )

        binding.btnPlayerCatchup.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
            if (sessionManager.isMobileMode()) AppConfig.builtinExoPlayerName else AppConfig.purplePlayerName
        )

        binding.btnPlayerCloudshift.text = AppPreferences.getString(
            PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
            AppConfig.platformTag
        )

        // Buffer length is kept in milliseconds: 30000 shows the 30-second label, and any value
        // outside the five steps, such as 15000, shows the 10-second label.
        val bufferDuration =
            AppPreferences.getInt(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 10000)

        binding.btnBufferDuration.text = when (bufferDuration) {
            10000 -> getResources().getString(R.string.buffer_10_sec)
            20000 -> getResources().getString(R.string.buffer_20_sec)
            30000 -> getResources().getString(R.string.buffer_30_sec)
            40000 -> getResources().getString(R.string.buffer_40_sec)
            50000 -> getResources().getString(R.string.buffer_50_sec)
            else -> getResources().getString(R.string.buffer_10_sec)
        }
        val decoderType = AppPreferences.getString(
            PrefKey.KEY_APP_PLAYER_DECODER,
            DecoderType.HARDWARE_DECODER.nm
        )
        // A decoder value matching neither enum name leaves the button text unchanged.
        if (decoderType == DecoderType.HARDWARE_DECODER.nm) {
            binding.btnDecoder.text = getResources().getString(R.string.hardware_decoder)
        } else if (decoderType == DecoderType.SOFTWARE_DECODER.nm) {
            binding.btnDecoder.text = getResources().getString(R.string.software_decoder)
        }

        // Every option button opens the shared options popup; reset writes all defaults and sets
        // the labels directly instead of calling this method again.
        val playerClickListener = View.OnClickListener { view ->
            when (view?.id) {
                R.id.btnStreamFormatLiveTv, R.id.btnPlayerLiveTv, R.id.btnPlayerMovie, R.id.btnPlayerSeries,
                R.id.btnPlayerEpg, R.id.btnPlayerCloudshift, R.id.btnPlayerCatchup, R.id.btnDecoder,
                R.id.btnBufferDuration -> showOptionsPopup(view)

                R.id.btnPlayerReset -> {
                    AppPreferences.put(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                    AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig.platformTag)
                    AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppConfig.platformTag)
                    AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig.platformTag)
                    AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG, AppConfig.platformTag)
                    AppPreferences.put(
                        PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                        if (sessionManager.isMobileMode()) AppConfig.builtinExoPlayerName else AppConfig.purplePlayerName
                    )
                    AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppConfig.platformTag)
                    AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                    AppPreferences.put(PrefKey.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                    binding.btnStreamFormatLiveTv.text = "ts"
                    binding.btnPlayerLiveTv.text = AppConfig.platformTag
                    binding.btnPlayerMovie.text = AppConfig.platformTag
                    binding.btnPlayerSeries.text = AppConfig.platformTag
                    binding.btnPlayerEpg.text = AppConfig.platformTag
                    binding.btnPlayerCloudshift.text = AppConfig.platformTag
                    binding.btnPlayerCatchup.text =
                        if (sessionManager.isMobileMode()) AppConfig.builtinExoPlayerName else AppConfig.purplePlayerName
                    binding.btnBufferDuration.text = resources.getString(R.string.buffer_10_sec)
                    binding.btnDecoder.text = resources.getString(R.string.hardware_decoder)
                }
            }
        }
        binding.btnStreamFormatLiveTv.setOnClickListener(playerClickListener)
        binding.btnPlayerLiveTv.setOnClickListener(playerClickListener)
        binding.btnPlayerMovie.setOnClickListener(playerClickListener)
        binding.btnPlayerSeries.setOnClickListener(playerClickListener)
        binding.btnPlayerEpg.setOnClickListener(playerClickListener)
        binding.btnPlayerCloudshift.setOnClickListener(playerClickListener)
        binding.btnPlayerCatchup.setOnClickListener(playerClickListener)
        binding.btnDecoder.setOnClickListener(playerClickListener)
        binding.btnBufferDuration.setOnClickListener(playerClickListener)
        binding.btnPlayerReset.setOnClickListener(playerClickListener)
    }

    /**
     * Opens a focusable popup list as wide as the clicked button, with choices that depend on
     * which button it is, and stores the picked choice under that button's preference key.
     */
    private fun showOptionsPopup(view: View) {
        if (popupWindow != null) {
            popupWindow?.dismiss()
        }
        val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recyclerPopup) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popupWindow = PopupWindow(popupView, view.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        val options = ArrayList<String>()
        if (view == binding.btnStreamFormatLiveTv) {
            options.add("ts")
            options.add("m3u8")
        } else if (view == binding.btnBufferDuration) {
            options.add(resources.getString(R.string.buffer_10_sec))
            options.add(resources.getString(R.string.buffer_20_sec))
            options.add(resources.getString(R.string.buffer_30_sec))
            options.add(resources.getString(R.string.buffer_40_sec))
            options.add(resources.getString(R.string.buffer_50_sec))
        } else if (view == binding.btnDecoder) {
            options.add(resources.getString(R.string.hardware_decoder))
            options.add(resources.getString(R.string.software_decoder))
        } else {
            // Player buttons get the native and built-in Exo players, plus the Purple player only
            // in TV mode.
            options.add(AppConfig.nativePlayerName)
            options.add(AppConfig.builtinExoPlayerName)
            if (!sessionManager.isMobileMode()) {
                options.add(AppConfig.purplePlayerName)
            }
        }
        options.add(getString(R.string.close))

        // Picking writes the text onto the button and stores it. Live TV, movie, series and
        // catch-up also set a user-selected flag, and the EPG choice sets the live TV flag.
        val popupAdapter = PopupListAdapter(options) { position ->
            val selected = options[position]
            // The trailing "close" entry only dismisses the popup
            if (view is TextView && selected != resources.getString(R.string.close)) {
                view.text = selected
                when (view) {
                    binding.btnPlayerLiveTv -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, selected)
                        AppPreferences.put(PrefKey.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    }

                    binding.btnPlayerMovie -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE, selected)
                        AppPreferences.put(PrefKey.KEY_USER_SELECTED_PLAYER_MOVIES, true)
                    }

                    binding.btnPlayerSeries -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, selected)
                        AppPreferences.put(PrefKey.KEY_USER_SELECTED_PLAYER_SERIES, true)
                    }

                    binding.btnPlayerEpg -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_EPG, selected)
                        AppPreferences.put(PrefKey.KEY_USER_SELECTED_PLAYER_LIVETV, true)
                    }

                    binding.btnPlayerCloudshift -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, selected)
                    }

                    binding.btnPlayerCatchup -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, selected)
                        AppPreferences.put(PrefKey.KEY_USER_SELECTED_PLAYER_CATCHUP, true)
                    }

                    binding.btnStreamFormatLiveTv -> {
                        AppPreferences.put(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, selected)
                    }

                    // The stored buffer value is found by matching the picked label to the string
                    // resources, ignoring case: the buffer_20_sec string stores 20000.
                    binding.btnBufferDuration -> {
                        if (selected.equals(resources.getString(R.string.buffer_10_sec), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                        } else if (selected.equals(resources.getString(R.string.buffer_20_sec), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 20000)
                        } else if (selected.equals(resources.getString(R.string.buffer_30_sec), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 30000)
                        } else if (selected.equals(resources.getString(R.string.buffer_40_sec), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 40000)
                        } else if (selected.equals(resources.getString(R.string.buffer_50_sec), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_EXO_MAX_BUFFER_DURATION, 50000)
                        }
                    }

                    binding.btnDecoder -> {
                        if (selected.equals(resources.getString(R.string.hardware_decoder), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                        } else if (selected.equals(resources.getString(R.string.software_decoder), ignoreCase = true)) {
                            AppPreferences.put(PrefKey.KEY_APP_PLAYER_DECODER, DecoderType.SOFTWARE_DECODER.nm)
                        }
                    }
                }
            }
            popupWindow?.dismiss()
        }
        // Read before showing, because showAtLocation uses it to place the popup's top one anchor
        // height above the anchor's top.
        val measuredHeight = view.measuredHeight
        recyclerView.adapter = popupAdapter
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        if (popupWindow != null) {
            // The buffer popup opens above its anchor
            if (view == binding.btnBufferDuration) {
                popupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, x, y - measuredHeight)
            } else {
                popupWindow?.showAsDropDown(view)
            }
        }
    }

    /**
     * Lists time zones in a popup under the anchor. A pick updates the label and
     * selectedTimeZoneId but stores nothing until Save.
     */
    private fun showTimeZonePopup(list: ArrayList<SpinnerModel>, view: View) {
        popupWindow?.dismiss()
        val popupView = (applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.popup_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recyclerPopup) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        popupWindow = PopupWindow(popupView, view.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        recyclerView.adapter = TimeZoneAdapter(list) { spinnerModel ->
            popupWindow?.dismiss()
            // Label format is id, a dash, then the stored offset text, for example "Asia/Kolkata-
            // GMT+05:30".
            binding.selectedTimeZone.text = spinnerModel.gmtName + "-" + spinnerModel.gmttime
            selectedTimeZoneId = spinnerModel.gmtName
        }
        // Scrolls the list to the stored zone; zone IDs are unique, so at most one index matches.
        for (index in 0 until list.size) {
            if (list[index].gmtName == AppPreferences.getString(
                    PrefKey.KEY_SETTINGS_TIME_ZONE,
                    AppConfig.timeZoneId
                )
            ) {
                recyclerView.scrollToPosition(index)
            }
        }
        popupWindow?.showAsDropDown(view, 0, 0)
    }

    /**
     * Deletes depth-first, children before their directory, and stops at the first failure; a null
     * or nonexistent path counts as success.
     */
    private fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
            val children: Array<String> = fileOrDirectory.list()
            if (children.isNotEmpty()) {
                for (child in children) {
                    val success: Boolean = deleteRecursively(File(fileOrDirectory, child))
                    if (!success) {
                        return false
                    }
                }
            }
            return fileOrDirectory.delete()
        } else if (fileOrDirectory != null && fileOrDirectory.isFile) {
            return fileOrDirectory.delete()
        }
        return true
    }

    /**
     * Turns each zone ID into a SpinnerModel holding the ID and its offset text at the current
     * instant, daylight saving included.
     */
    private fun buildTimeZoneList(tzIds: Array<String>): ArrayList<SpinnerModel> {
        val result = ArrayList<SpinnerModel>()

        for (tzId in tzIds) {
            val tz = TimeZone.getTimeZone(tzId)
            val tzName = tz.displayName
            val c = Calendar.getInstance(tz)
            val offset = tz.getOffset(c.timeInMillis)
            val p = if (offset >= 0) "+" else "-"

            // Integer division truncates toward zero before abs: an offset of -16200000 ms gives 4
            // hours and -270 % 60 = -30, so 30 minutes, making " GMT-04:30".
            val hours = Math.abs(offset / 3600000)
            val minutes = Math.abs(offset / 60000 % 60)

            val time = String.format("%02d:%02d", hours, minutes)

            val timeZoneTime = " GMT$p$time"

            val model = SpinnerModel()
            model.gmtName = tz.id
            model.gmttime = timeZoneTime
            result.add(model)
        }

        return result
    }

    /**
     * Writes the stored zone's label into the picker; with no match the label is left unchanged.
     */
    private fun selectCurrentTimeZone() {
        if (timeZoneList.isNotEmpty()) {
            timeZoneList.forEachIndexed { index, spinnerModel ->
                if (spinnerModel.gmtName == AppPreferences.getString(
                        PrefKey.KEY_SETTINGS_TIME_ZONE,
                        AppConfig.timeZoneId
                    )
                ) {
                    binding.selectedTimeZone.text =
                        "${timeZoneList[index].gmtName}-${timeZoneList[index].gmttime}"
                }
            }
        }
    }

    /**
     * Events from SettingEventListener are ignored on this screen.
     */
    override fun onSettingEvent(message: String?) {
    }

    /**
     * Packs a refresh request for the fetch-data activity. A null streamType means refresh all,
     * and mediaType then holds the string "null".
     */
    private fun refreshStreamType(streamType: PSStreamType?, m3uPlaylist: Boolean = false) {
        val bundle = FetchDataModel()

        bundle.fromMain = true

        bundle.fromSetting = true

        bundle.mediaType = streamType.toString()

        // refreshAll is set only for non-M3U playlists; M3U requests carry the playlist's domain
        // URL instead.
        if (!m3uPlaylist)
            bundle.refreshAll = streamType == null

        if (m3uPlaylist) {
            bundle.m3u = true
            bundle.mediaType = streamType.toString()
            bundle.m3uUrl = sessionManager.currentPlaylist.domainUrl
        }
        startFetchDataActivity(bundle, false)
    }

    /**
     * Refresh tiles log a REFRESH_DATA event and start a fetch; for M3U playlists, live and EPG
     * both use the M3U path, and the back arrow closes the screen.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layoutRefreshLive -> {
                if (sessionManager.isM3uPlaylist()) {
                    PurpleSDK.countly.recordEvent("REFRESH_DATA", "M3U")
                    refreshStreamType(PSStreamType.M3U, true)
                } else {
                    val type = PSStreamType.LIVE
                    PurpleSDK.countly.recordEvent("REFRESH_DATA", type.name)
                    refreshStreamType(type)
                }
            }

            R.id.layoutRefreshEpg -> {
                if (sessionManager.isM3uPlaylist()) {
                    PurpleSDK.countly.recordEvent("REFRESH_DATA", "M3U")
                    refreshStreamType(PSStreamType.EPG, true)
                } else {
                    val type = PSStreamType.EPG
                    PurpleSDK.countly.recordEvent("REFRESH_DATA", type.name)
                    refreshStreamType(type)
                }
            }

            R.id.layoutRefreshMovie -> {
                val type = PSStreamType.VOD
                PurpleSDK.countly.recordEvent("REFRESH_DATA", type.name)
                refreshStreamType(type)
            }

            R.id.layoutRefreshSeries -> {
                val type = PSStreamType.SERIES
                PurpleSDK.countly.recordEvent("REFRESH_DATA", type.name)
                refreshStreamType(type)
            }

            R.id.layoutRefreshAll -> {
                PurpleSDK.countly.recordEvent("REFRESH_DATA", "ALL")
                refreshStreamType(null)
            }

            R.id.imgSettingBack -> finish()
        }
    }

    /**
     * Runs for ACTION_DOWN only. Returning a requestFocus result takes over D-pad movement where
     * the default focus search would pick the wrong view; falling through to super lets the
     * framework handle it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Back closes through finish(), so a pending logout event is still sent.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish()
                return true
            }
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // From the top row of the grid, or before any tile is selected, D-pad up moves
                    // to the toolbar back arrow.
                    if (binding.vgvSetting.hasFocus() && focusedPosition < 1) {
                        return binding.includedToolbar.imgSettingBack.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.btnStreamFormatReset.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 btnStreamFormatReset")
                        return binding.vgvSetting.requestFocus()
                    }
                    if (binding.btnPlayerReset.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 btnPlayerReset")
                        return binding.vgvSetting.requestFocus()
                    }
                    // In the category fragment, left goes back to the grid only from the live TV
                    // item and otherwise moves focus inside the fragment; other parental fragments
                    // use default handling.
                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutParentalControl")
                        if (currentFragment != null && currentFragment is ParentalControlCategoryFragment) {
                            if ((currentFragment as ParentalControlCategoryFragment).isLiveTvFocused()) {
                                return binding.vgvSetting.requestFocus()
                            }
                            (currentFragment as ParentalControlCategoryFragment).moveFocus(false)
                            return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE && binding.layoutGeneralSetting.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutGeneralSetting")
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE && themeSelectionFragment.hasFocusInside()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT1 themeSelectionFragment")
                        return themeSelectionFragment.moveFocusLeft()
                    }
                    // In the playlist panel, left steps from the switch row to the DNS toggle when
                    // it is visible, and from there to the grid.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE) {
                        if (!binding.btnViewDNS.hasFocus() && !binding.linearSwitchPlaylist.hasFocus()) {
                            return super.onKeyDown(keyCode, event)
                        }
                        if (binding.linearSwitchPlaylist.hasFocus() && binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        if (binding.linearSwitchPlaylist.hasFocus() && binding.btnViewDNS.visibility != View.VISIBLE) {
                            return binding.vgvSetting.requestFocus()
                        }
                        if (binding.btnViewDNS.hasFocus()) {
                            return binding.vgvSetting.requestFocus()
                        }
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right from the back arrow goes to the toolbar's next button.
                    if (binding.includedToolbar.imgSettingBack.hasFocus()) {
                        return binding.includedToolbar.btnToolbarNext.requestFocus()
                    }
                    // Right from the grid enters the playlist panel at the DNS toggle when it is
                    // visible, otherwise at the switch row.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && binding.vgvSetting.hasFocus()) {
                        return if (binding.btnViewDNS.visibility == View.VISIBLE) {
                            binding.btnViewDNS.requestFocus()
                        } else {
                            binding.linearSwitchPlaylist.requestFocus()
                        }
                    }
                    if (binding.layoutRemoveAds.visibility == View.VISIBLE && binding.vgvSetting.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT tabRemoveAds")
                        return binding.tabRemoveAds.requestFocus()
                    }
                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE && binding.vgvSetting.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT tabGeneralSetting")
                        return binding.llAutoUpdate.requestFocus()
                    }
                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT layoutParentalControl")
                        if (currentFragment != null && currentFragment is ParentalControlCategoryFragment) {
                            return (currentFragment as ParentalControlCategoryFragment).moveFocus(true)
                        }
                        return super.onKeyDown(keyCode, event)
                    }
                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE && themeSelectionFragment.hasFocusInside()) {
                        AppLogger.logErrorWithTag("KEY_CODEE", "onKeyDown:KEYCODE_DPAD_RIGHT themeSelectionFragment")
                        return themeSelectionFragment.moveFocusRight()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Whenever finish() runs (back key, toolbar arrow or account deletion success), a logout event
     * is pushed to the session first if viewModel.done has fired.
     */
    override fun finish() {
        if (resultPending) {
            sessionManager.logoutEvent.onNext(true)
        }
        super.finish()
    }
}
