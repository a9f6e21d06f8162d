/*
 * Runs the startup screen. It plays the bundled intro video or skips it, sends devices without a
 * stored setup to onboarding, then fetches the remote config and works through saved login,
 * agreement, activation and stored-connection checks to pick the next screen. Control passes from
 * playIntroOrRoute to startAppFlow, then to the config observer and applyLayoutTheme. From there
 * it goes to a saved cloud login or to checkVpnAndSession, then to checkActivation and finally
 * checkUserAndRoute, which opens the dashboard, the playlist screen or routeToNextScreen. State is
 * shared with the rest of the app through sessionManager, AppPreferences and the SDK's local
 * database. Many routes end the whole task through finishApp.
 */
package com.alletec.player.presentation.splash

import config.AppStateUtils
import prefs.PrefKey
import app.dialog.CommonDialog
import extensions.StringUtils
import extensions.ViewUtils
import extensions.showToast
import extensions.startAddDeviceQrCodeActivity
import extensions.startDashboardActivity
import extensions.startDashboardThemeSelectionActivity
import extensions.startLoginActivity
import extensions.startNewTvLoginOptionActivity
import extensions.startPurpleLoginActivity
import extensions.startUserPlaylistActivity
import base.BaseActivity
import databinding.SplashBinding
import app.login.LoginViewModel
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import com.example.purpleiptv.AppResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.alletec.player.common.PermissionUtils
import com.alletec.player.presentation.onboarding.OnBoardingActivity
import com.alletec.player.presentation.shared.viewmodels.ActivationViewModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Splash and router activity. The three flags below decide whether onResume restarts the flow
 * after the activity returns to the foreground.
 */
class SplashActivity : BaseActivity() {

    /**
     * Inflated in onCreate only after the task-root check passes. Every other method that reads it
     * depends on onCreate having reached that point.
     */
    private lateinit var binding: SplashBinding

    /**
     * Activity-scoped view model supplied by Koin. Its config, code-login and cloud-login results
     * are all consumed in observeViewModels.
     */
    val loginViewModel: LoginViewModel by viewModel()
    /**
     * Supplies the two activation results. Both observers react to them the same way, by calling
     * checkUserAndRoute.
     */
    private val activationViewModel: ActivationViewModel by viewModel()

    /**
     * Set in onPause and never cleared. Once set, every later onResume hides the video and
     * considers restarting the flow.
     */
    private var wasPaused = false
    /**
     * Set when a privacy or terms link opens an external viewer. This stops onResume from
     * restarting the flow over the visible agreement screen when the user comes back.
     */
    private var policyOpened = false
    /**
     * Set as the first step of startAppFlow. After that, onResume never calls startAppFlow again.
     */
    private var connectionChecked = false

    // ------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this activity is not the first in its task, for example when the launch intent
        // reaches an already running app, it closes itself instead of starting a second startup
        // flow.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = SplashBinding.inflate(layoutInflater)

        setupAppLogo(binding.root)
        
        sessionManager.attach(this)
        
        // Called before any config has been fetched here, so it uses whatever config the session
        // already holds. checkVpnAndSession calls it again once the fresh config is stored.
        loadSplashImages()

        keepScreenOn()

        // The stored VPN preference is copied into the session before any routing decision is
        // made.
        sessionManager.setVpn(AppPreferences.getVpn())


        // Starts the video-or-route sequence. Everything after this point runs from callbacks and
        // observers.
        playIntroOrRoute()
    }

    override fun onPause() {
        super.onPause()
        // Records that the activity has left the foreground, so onResume can tell a return from
        // the first resume.
        wasPaused = true
    }

    override fun onResume() {
        // On a return from the background the intro video is hidden, not resumed. This happens
        // before super.onResume runs.
        if (wasPaused) binding.videoView.visibility = View.GONE

        super.onResume()

        // Restarts only a flow that was cut short before startAppFlow ran, and not after a policy
        // link. For example, backgrounding during the intro gives wasPaused true and
        // connectionChecked false, so startAppFlow runs directly and the onboarding check in the
        // video listeners is skipped.
        if (wasPaused && !connectionChecked && !policyOpened) {
            startAppFlow()
        }
    }

    // ------------------------------------------------------------
    // SPLASH / VIDEO FLOW
    // ------------------------------------------------------------
    private fun playIntroOrRoute() {
        // Both the agreement group and the loader start hidden. Every branch below ends at the
        // same gate: onboarding when no device type is stored or the default-language flag is
        // false, otherwise startAppFlow.
        binding.grpIAgree.visibility = View.GONE
        binding.splashLoader.visibility = View.GONE

        // PRE-LOGIN (show intro video even if we later need to show onboarding)
        if (!AppStateUtils.isLoggedIn()) {
            // Before login, the remote config's show_intro_video flag decides whether the clip
            // plays.
            if (sessionManager.config.show_intro_video) {
                binding.videoView.visibility = View.VISIBLE

                // The URI is built from the package name and a raw resource id, so VideoView plays
                // the clip bundled in the APK.
                val uri =
                    "android.resource://$packageName/${AppResources.Raw.introVideo}".toUri()

                binding.videoView.apply {
                    setVideoURI(uri)
                    start()

                    setOnCompletionListener {
                        // The loader covers the gap while the next screen or the config request is
                        // prepared.
                        binding.splashLoader.visibility = View.VISIBLE

                        // Example of the gate: an empty device type goes to onboarding; a stored
                        // device type with the language flag false also goes to onboarding; only
                        // when both are set does the flow continue to startAppFlow.
                        if (
                            AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isEmpty() ||
                            !AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                        ) {
                            // After a normal end of the video, onboarding is launched with no
                            // extra delay.
                            scheduleOnBoarding()
                        } else {
                            startAppFlow()
                        }
                    }

                    setOnErrorListener { _, _, _ ->
                        binding.splashLoader.visibility = View.VISIBLE

                        // error me bhi chk
                        if (
                            AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isEmpty() ||
                            !AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                        ) {
                            // When playback fails before login, onboarding waits one second so the
                            // splash stays visible briefly.
                            scheduleOnBoarding(1000)
                        } else {
                            startAppFlow()
                        }
                        // Returning true tells the media player the error was handled here, so
                        // VideoView shows no error dialog that would run the completion path again.
                        true
                    }
                }
            } else {
                // With the video off, the view is hidden at once and the same gate runs without
                // playback.
                binding.videoView.visibility = View.GONE

                // Intro video OFF → direct chk
                if (
                    AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isEmpty() ||
                    !AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                ) {
                    // The one-second delay keeps the splash on screen before onboarding opens.
                    scheduleOnBoarding(1000)
                } else {
                    startAppFlow()
                }
            }

        } else {
            // LOGGED IN → always intro video
            binding.videoView.visibility = View.VISIBLE

            // Logged-in users always get the intro video; show_intro_video is not read on this
            // path.
            val uri =
                "android.resource://$packageName/${AppResources.Raw.introVideo}".toUri()

            binding.videoView.apply {
                setVideoURI(uri)
                start()

                // Same gate as the pre-login completion path, with no delay before onboarding.
                setOnCompletionListener {
                    binding.splashLoader.visibility = View.VISIBLE

                    if (
                        AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isEmpty() ||
                        !AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                    ) {
                        scheduleOnBoarding()
                    } else {
                        startAppFlow()
                    }
                }

                // Unlike the pre-login error path, a playback error here schedules onboarding with
                // no delay.
                setOnErrorListener { _, _, _ ->
                    binding.splashLoader.visibility = View.VISIBLE

                    if (
                        AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isEmpty() ||
                        !AppPreferences.getBoolean(PrefKey.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                    ) {
                        scheduleOnBoarding()
                    } else {
                        startAppFlow()
                    }
                    // Marks the error as handled, the same way as the pre-login listener.
                    true
                }
            }
        }
    }

    /**
     * Posts to the main looper even when delayMs is 0, so the launch happens after the current
     * callback returns, not inline. The boolean extra is read by OnBoardingActivity, and its
     * result comes back through onBoardingLauncher.
     */
    fun scheduleOnBoarding(delayMs: Long = 0L) {
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, OnBoardingActivity::class.java).apply {
                putExtra("startup_device_select", true)
            }
            onBoardingLauncher.launch(intent)
        }, delayMs)
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed. The Activity Result API requires this to happen before the activity is started.
     */
    private val onBoardingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                onStartupComplete()
            }
        }

    private fun startAppFlow() {
        // Set first so that a pause and resume during the asynchronous work that follows cannot
        // start this flow a second time.
        connectionChecked = true

        // Seeds the session with the SDK's stored connection when there is one. A null result
        // leaves the session's current connection unchanged.
        val connection = PurpleSDK.getConnection()
        if (connection != null) {
            sessionManager.setCurrentConnection(connection)
        }

        // The observers are attached before the fetch, so the config result and every later login
        // result reach the handlers below.
        observeViewModels()
        // The result arrives on configLiveData and drives the rest of the startup chain.
        loginViewModel.fetchConfig()
        AppData.initSession(sessionManager)
        // onStartupComplete is called only when a device type is stored; an empty value skips it.
        if (AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE).isNotEmpty()) {
            onStartupComplete()
        }
    }

    override fun finish() {
        super.finish()
    }

    fun onStartupComplete() {
        // Intentionally empty.
    }

    // ------------------------------------------------------------
    // VIEWMODEL OBSERVERS
    // ------------------------------------------------------------
    private fun observeViewModels() {

        // Handles every config emission, including the ones produced by the retry button in the
        // error dialog below.
        loginViewModel.configLiveData.observe(this) { data ->

            AppLogger.logErrorWithTag("LOGGIN", "configData $data")

            try {

                // Any emission that is not a ConfigModel, such as an error object or null, shows
                // the retry dialog instead of continuing.
                if (data is ConfigModel) {

                    // The config is stored in the session before the SDK URLs are set, because
                    // later steps read sessionManager.config.
                    sessionManager.setConfig(data)

                    // The login base URL gets the api path appended. For a login value of host,
                    // the SDK receives host/api/.
                    PurpleSDK.setPurpleUserBaseUrl("${data.login}/api/")

                    // The cloud and recording URLs are passed through unchanged.
                    PurpleSDK.setUserMediaDataBaseUrl(data.cloud)
                    PurpleSDK.setRecordingBaseUrl(data.cloud_rec)

                    // The layout is settled first. The continuation runs synchronously inside
                    // applyLayoutTheme on both the phone and TV branches.
                    applyLayoutTheme(data) {

                        // Credential login from saved preferences
                        val userEmail =
                            AppPreferences.getString(PrefKey.LoginUserEmail)

                        val userPassword =
                            AppPreferences.getString(PrefKey.LoginUserPassword)

                        // All three conditions must hold. A blank email, a blank password or a
                        // logged-out state falls through to checkVpnAndSession.
                        if (userEmail.isNotEmpty()
                            && userPassword.isNotEmpty()
                            && AppStateUtils.isLoggedIn()
                        ) {

                            // The result is delivered to the cloudLoginLiveData observer, which
                            // either clears the user table or continues to checkActivation.
                            loginViewModel.loginCloudUser(userEmail, userPassword)

                        } else {

                            checkVpnAndSession()
                        }
                    }

                } else {
                    // The loader is hidden so the dialog is not covered by a spinner.
                    binding.splashLoader.visibility = View.GONE
                    CommonDialog.Builder()
                        .withTitle(resources.getString(AppResources.StringRes.title))
                        .withMessage(resources.getString(AppResources.StringRes.message))
                        .withPositiveButton(resources.getString(AppResources.StringRes.positiveButton)) {
                            // Retry shows the loader again and refetches. The new result comes
                            // back through this same observer.
                            binding.splashLoader.visibility = View.VISIBLE
                            loginViewModel.fetchConfig()
                        }.create(this)
                }

            } catch (e: Exception) {
                // Any exception in this handler is only printed. The loader and screen stay in
                // whatever state they had reached.
                e.printStackTrace()
            }
        }

        // Receives the results of the loginByCode calls made in checkUserAndRoute.
        loginViewModel.codeLoginLiveData.observe(this) { data ->
            AppLogger.logErrorWithTag("LOGGIN", "dnsCodeData $data")
            if (data != null) {
                // On a PSError a toast is shown and the user is routed to log in again.
                if (data is PSError) {
                    showToast(this, resources.getString(AppResources.StringRes.connectionError), Toast.LENGTH_SHORT)
                    routeToNextScreen()
                } else {
                    // On success the stored DNS code is cleared, the dashboard opens and the whole
                    // task is finished.
                    sessionManager.resetDnsCode()
                    startDashboardActivity(true)
                    finishApp()
                }
            } else {
                // A null result hides the loader and shows a toast without navigating, so the user
                // stays on the splash.
                hideLoader()
                showToast(this, resources.getString(AppResources.StringRes.connectionError), Toast.LENGTH_SHORT)
            }
        }

        // Receives the result of the saved-credential login started from the config observer.
        loginViewModel.cloudLoginLiveData.observe(this) { data ->
            if (data != null) {
                if (data is PSCloudError) {

                    // On a cloud error the local user table is cleared. Routing waits for the
                    // deletion callback, so the next screen starts only after the delete has
                    // finished.
                    hideLoader()

                    PurpleSDK.db.pUser().deletePUserTable {

                        routeToNextScreen()
                    }

                } else {
                    // A successful cloud login continues into the activation checks.
                    checkActivation()
                }
            } else {
                // A null result only hides the loader and shows a toast; no further step is
                // started.
                hideLoader()
                Toast.makeText(
                    this,
                    resources.getString(AppResources.StringRes.connectionError),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // The value is ignored, so a success and a failure lead to the same routing step.
        activationViewModel.getActivationCodeResult().observe(this) { data ->
            checkUserAndRoute()
        }

        // Same as above: device activation results of any kind go on to checkUserAndRoute.
        activationViewModel.deviceActivationLiveData.observe(this) { data ->
            checkUserAndRoute()
        }
    }

    // ------------------------------------------------------------
    // CHECK ACTIIVATIONS
    // ------------------------------------------------------------
    fun checkActivation() {

        // Checked in priority order: a stored activation code first, then the device-activated
        // flag, and otherwise direct routing. A missing code counts as empty.
        if (AppPreferences.getString(PrefKey.KEY_ACTIVATION_CODE, "") != "") {
            // The stored code and the localized device label are sent for activation. The outcome
            // comes back through an activation observer.
            activationViewModel.activateDevice(
                AppPreferences.getString(PrefKey.KEY_ACTIVATION_CODE),
                resources.getString(AppResources.StringRes.deviceLabel)
            )
        } else if (AppPreferences.getBoolean(PrefKey.KEY_DEVICE_ACTIVATED, false)) {
            activationViewModel.loginWithMacKey(
                "1234",
                resources.getString(AppResources.StringRes.deviceLabel)
            )
        } else {
            // Devices with neither a code nor the activated flag skip activation entirely.
            checkUserAndRoute()
        }
    }

    fun checkVpnAndSession() {
        // The VPN message is hidden before either branch runs.
        binding.txtVpnConnectMsg.visibility = View.GONE

        // Logged-out users get the splash images reloaded, now from the freshly stored config, and
        // go straight to the activation checks.
        if (!AppStateUtils.isLoggedIn()) {
            loadSplashImages()
            checkActivation()
        } else {
            // The preference defaults to true, so a device that has never stored it is treated as
            // a first launch and sees the agreement screen.
            if (AppPreferences.getBoolean(PrefKey.KEY_USER_FIRST_TIME, true)) {
                showAgreementScreen()
            } else {
                checkActivation()
            }
        }
    }

    fun showAgreementScreen() {
        // On compact screens the header is shrunk before the group is shown: the logo is 140 dp
        // tall with a 30 dp start margin and no top margin, the close button is lifted by 90 dp,
        // and the title text is set to 15.
        if (sessionManager.isCompactScreen) {
            val headerLogoParams = binding.headerLogo.layoutParams as ViewGroup.MarginLayoutParams
            headerLogoParams.height = ViewUtils.dp(140)
            headerLogoParams.marginStart = ViewUtils.dpValue(30)
            headerLogoParams.topMargin = 0
            binding.headerLogo.layoutParams = headerLogoParams

            val btnCloseParams = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            btnCloseParams.bottomMargin = ViewUtils.dp(90)
            binding.btnClose.layoutParams = btnCloseParams

            val headerIconParams = binding.headerIcon.layoutParams as ViewGroup.MarginLayoutParams
            headerIconParams.marginStart = 0
            binding.headerIcon.layoutParams = headerIconParams

            ViewUtils.setTextSize(binding.txtHeaderLayoutTitle, 15)
        }

        // The checkbox starts ticked, so the agree button starts enabled. Focus on the button lets
        // remote or keyboard users accept with a single press.
        binding.splashLoader.visibility = View.GONE
        binding.grpIAgree.visibility = View.VISIBLE
        binding.chkAgree.isChecked = true
        binding.btnAgree.isEnabled = true
        binding.btnAgree.isFocusable = true
        binding.btnAgree.requestFocus()

        binding.btnPrivacy.setOnClickListener {
            // The flag keeps onResume from restarting the flow when the user returns from the
            // policy page.
            policyOpened = true
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data =
                    sessionManager.config.web_privacy_policy.toUri()
            })
        }

        binding.btnTerms.setOnClickListener {
            // Same guard as the privacy button, this time for the terms page.
            policyOpened = true
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data =
                    sessionManager.config.web_terms_and_condition.toUri()
            })
        }

        setLegalText(binding.txtLegalMsg)

        // Unticking disables the button, removes its focusability and dims it to 60% alpha.
        // Ticking restores all three.
        binding.chkAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.btnAgree.isEnabled = isChecked
            binding.btnAgree.isFocusable = isChecked
            binding.btnAgree.alpha = if (isChecked) 1f else .6f
        }

        binding.btnAgree.setOnClickListener {
            // Sends an analytics event through the SDK's Countly instance before the choice is
            // saved.
            PurpleSDK.getCountly().sendEvent("User")
            // Persisted so that later logged-in launches skip the agreement screen in
            // checkVpnAndSession.
            AppPreferences.put(PrefKey.KEY_USER_FIRST_TIME, false)
            binding.splashLoader.visibility = View.VISIBLE
            binding.grpIAgree.visibility = View.GONE
            // After accepting, the flow continues along the same path as for a user who had
            // accepted before.
            checkActivation()
        }

        // Clicking the label goes through performClick, so the checked-change listener above runs
        // exactly as for a direct tap.
        binding.agreeLabel.setOnClickListener { binding.chkAgree.performClick() }
        // Declining closes the whole task instead of continuing without acceptance.
        binding.btnClose.setOnClickListener { finishApp() }
    }

    // ------------------------------------------------------------
    // ROUTING LOGIC
    // ------------------------------------------------------------
    fun checkUserAndRoute() {

        // When this preference is set it overrides every other check, and the playlist screen
        // opens at once.
        if (AppPreferences.getBoolean(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)) {

            startUserPlaylistActivity(false)
            finishApp()

        } else {

            // Captured once before the asynchronous database callbacks. The inner lambdas declare
            // their own connection parameters, which shadow this value.
            val connection = PurpleSDK.getConnection()
            var pUserDetails: Any? = null

            // Asynchronous query for stored users. With at least one user, the playlists are
            // checked; with none, the stored connections are checked.
            PurpleSDK.db.pUser().getAllPUser { pUserList ->

                if (!pUserList.isNullOrEmpty()) {

                    pUserDetails = pUserList.firstOrNull()

                    // A non-empty list can still give null here if its first element is null. That
                    // case goes to the login routing.
                    if (pUserDetails == null) {
                        binding.splashLoader.visibility = View.GONE
                        routeToNextScreen()
                        return@getAllPUser
                    }

                    // Loads the local and cloud playlists together. Only entries that are
                    // ConnectionInfoModel are counted below.
                    PurpleSDK.getAllLocalAndCloudPlayList()
                        .onSuccessResponse { _, data ->

                            val mmUserPlaylist = data as? List<*>
                                ?: return@onSuccessResponse

                            // Any entry of another type is dropped. A list containing only other
                            // types therefore counts as empty and goes to the login routing.
                            val filteredList = mmUserPlaylist
                                .mapNotNull { it as? ConnectionInfoModel }

                            if (filteredList.isEmpty()) {

                                routeToNextScreen()

                            } else {

                                // True when there is no captured connection at all, or when it
                                // carries neither a playlist id nor a user id. In that case the
                                // stored Xtream user info decides the route.
                                if (connection?.playlistId == null &&
                                    connection?.userId == null) {

                                    PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo { xtreamUser ->

                                        if (xtreamUser != null) {

                                            // A null connection id is looked up as 0L.
                                            PurpleSDK.db.connection()
                                                .getConnectionById(xtreamUser.connectionId ?: 0L) { connection ->

                                                    if (connection?.loginType ==
                                                        PSLoginType.LOGIN_WITH_CODE) {

                                                        // The code-login connection becomes the session's
                                                        // current connection before the login request is
                                                        // sent.
                                                        connection?.let {
                                                            sessionManager.setCurrentConnection(it)
                                                        }

                                                        AppLogger.logErrorWithTag(
                                                            "REBRAND",
                                                            "Login Flow 1"
                                                        )

                                                        // Uses the login code, then the reseller code, then
                                                        // an empty string. The outcome is handled by the
                                                        // codeLoginLiveData observer.
                                                        loginViewModel.loginByCode(
                                                            false,
                                                            connection?.loginCode
                                                                ?: connection?.resellerCode ?: ""
                                                        )

                                                    } else {

                                                        // Decides from the session's current connection: M3U
                                                        // opens the dashboard and clears the task, and any
                                                        // other type opens the playlist screen without
                                                        // calling finishApp here.
                                                        if (sessionManager.currentConnection.loginType ==
                                                            PSLoginType.M3U) {

                                                            startDashboardActivity(true)
                                                            finishAffinity()

                                                        } else {
                                                            startUserPlaylistActivity(false)
                                                        }
                                                    }
                                                }
                                        } else if (filteredList.isEmpty()) {

                                            pUserDetails = null
                                            binding.splashLoader.visibility = View.GONE
                                            routeToNextScreen()

                                        } else {

                                            // Same M3U split as above, used when no Xtream user
                                            // info is stored.
                                            if (sessionManager.currentConnection.loginType ==
                                                PSLoginType.M3U) {

                                                startDashboardActivity(true)
                                                finishAffinity()

                                            } else {
                                                startUserPlaylistActivity(false)
                                            }
                                        }
                                    }

                                } else if (connection != null) {

                                    // With a usable connection, an active profile stored in the
                                    // SDK is opened first when one exists.
                                    val activateUserProfile =
                                        PurpleSDK.getActivateProfile()

                                    if (activateUserProfile != null) {

                                        // Opens the profile with its id and PIN. On success the
                                        // dashboard opens for every login type, and both branches
                                        // end the task, since finishApp calls finishAffinity.
                                        PurpleSDK.accessProfileMMUser()
                                            .setRequiredParams(
                                                activateUserProfile.profileId,
                                                activateUserProfile.pin
                                            )
                                            .onSuccessResponse { _, _ ->

                                                if (sessionManager.currentConnection.loginType ==
                                                    PSLoginType.M3U) {

                                                    startDashboardActivity(true)
                                                    finishAffinity()

                                                } else {

                                                    startDashboardActivity(true)
                                                    finishApp()
                                                }
                                            }
                                            .onErrorResponse {

                                                // When opening the profile fails, M3U connections
                                                // still reach the dashboard, while other types fall
                                                // back to the playlist screen.
                                                if (sessionManager.currentConnection.loginType ==
                                                    PSLoginType.M3U) {

                                                    startDashboardActivity(true)
                                                    finishAffinity()

                                                } else {
                                                    startUserPlaylistActivity(false)
                                                }
                                            }
                                            .execute()

                                    } else {

                                        // Without an active profile the usual M3U split applies.
                                        if (sessionManager.currentConnection.loginType ==
                                            PSLoginType.M3U) {

                                            startDashboardActivity(true)
                                            finishAffinity()

                                        } else {
                                            startUserPlaylistActivity(false)
                                        }
                                    }

                                } else {

                                    if (sessionManager.currentConnection.loginType ==
                                        PSLoginType.M3U) {

                                        startDashboardActivity(true)
                                        finishAffinity()

                                    } else {
                                        startUserPlaylistActivity(false)
                                    }
                                }
                            }
                        }
                        .onErrorResponse {
                            // A failed playlist request goes to the login routing.
                            routeToNextScreen()
                        }
                        .execute()

                } else {

                    // No stored users, so the stored connections decide between the Xtream code
                    // login, the dashboard and the login routing.
                    PurpleSDK.db.connection()
                        .getAllConnections { connectionList ->

                            if (!connectionList.isNullOrEmpty()) {

                                PurpleSDK.db.xstreamUserInfo()
                                    .getXstreamUserInfo { xtreamUserInfo ->

                                        if (xtreamUserInfo != null) {

                                            // A null connection id is looked up as 0L, the same as
                                            // on the user path.
                                            PurpleSDK.db.connection()
                                                .getConnectionById(
                                                    xtreamUserInfo.connectionId ?: 0L
                                                ) { connection ->

                                                    if (connection != null) {

                                                        // Code-login connections are re-authenticated
                                                        // through loginByCode. The result arrives at the
                                                        // codeLoginLiveData observer.
                                                        if (connection.loginType ==
                                                            PSLoginType.LOGIN_WITH_CODE) {

                                                            sessionManager.setCurrentConnection(connection)

                                                            AppLogger.logErrorWithTag(
                                                                "REBRAND",
                                                                "Login Flow 2"
                                                            )

                                                            loginViewModel.loginByCode(
                                                                false,
                                                                connection.loginCode
                                                                    ?: connection.resellerCode
                                                                    ?: ""
                                                            )

                                                        } else {

                                                            // The type check reads the session's current
                                                            // connection, not the connection just looked up.
                                                            if (sessionManager.currentConnection.loginType ==
                                                                PSLoginType.M3U) {

                                                                startDashboardActivity(true)
                                                                finishAffinity()

                                                            } else {

                                                                // On TV, when no layout has been saved yet, theme
                                                                // selection opens first. Otherwise the dashboard
                                                                // opens, and either way finishApp follows.
                                                                if (AppStateUtils.isTv() &&
                                                                    AppPreferences.getString(
                                                                        PrefKey.KEY_USER_SELECTED_LAYOUT,
                                                                        ""
                                                                    ) == ""
                                                                ) {

                                                                    startDashboardThemeSelectionActivity()

                                                                } else {

                                                                    startDashboardActivity(true)
                                                                }

                                                                finishApp()
                                                            }
                                                        }

                                                    } else {
                                                        // When the Xtream info points at a connection id
                                                        // with no stored connection, the playlist screen
                                                        // opens.
                                                        startUserPlaylistActivity(false)
                                                    }
                                                }

                                        } else if (connectionList.isEmpty()) {

                                            pUserDetails = null
                                            binding.splashLoader.visibility = View.GONE
                                            routeToNextScreen()

                                        } else {

                                            // Connections exist but no Xtream user info is stored,
                                            // so the usual M3U split applies.
                                            if (sessionManager.currentConnection.loginType ==
                                                PSLoginType.M3U) {

                                                startDashboardActivity(true)
                                                finishAffinity()

                                            } else {
                                                startUserPlaylistActivity(false)
                                            }
                                        }
                                    }

                            } else {

                                // With no users and no connections, the loader is hidden and the
                                // login routing runs.
                                pUserDetails = null
                                binding.splashLoader.visibility = View.GONE
                                routeToNextScreen()
                            }
                        }
                }
            }
        }
    }

    fun routeToNextScreen() {
        // Logged-in users are routed by storage permission: with it they go to the QR add-device
        // screen, without it to the login activity with request 6.
        if (AppStateUtils.isLoggedIn() && PermissionUtils.hasStoragePermission(this)) {
            startAddDeviceQrCodeActivity(true)
            finishApp()
            return
        }

        if (AppStateUtils.isLoggedIn() && !PermissionUtils.hasStoragePermission(this)) {
            startPurpleLoginActivity(true, 6)
            finishApp()
            return
        }

        // The code-mode flags are checked in the order written, and the first true flag wins. For
        // example, with macKey and loginCode both true, request 5 is used; with no flag set,
        // request 3 is used.
        val codeModeConfigurations = PurpleSDK.getCodeModeConfigurations()

        when {
            codeModeConfigurations.universal -> {
                // The universal option opens its own screen and is not sent through
                // openNextScreen.
                startNewTvLoginOptionActivity(true)
            }

            codeModeConfigurations.macKey -> {
                openNextScreen(5)
            }

            codeModeConfigurations.activateDevice -> {
                openNextScreen(8)
            }

            codeModeConfigurations.loginCode -> {
                openNextScreen(9)
            }

            else -> {
                openNextScreen(3)
            }
        }

        // Runs after every branch of the when, so the universal option also ends the task here.
        finishApp()
    }

    private fun openNextScreen(req: Int) {
        // The request number and the "splash" source tag are passed to the login screen, and then
        // the task is finished.
        startLoginActivity(false, false, req, "splash")
        finishApp()
    }

    fun resumeWithCurrentConnection() {
        try {
            // Returns without doing anything when the SDK has no stored connection.
            val connection = PurpleSDK.getConnection() ?: return

            sessionManager.setCurrentConnection(connection)
            binding.splashLoader.visibility = View.GONE

            // skipThemeSelection is checked before the TV layout check, so when it is set the
            // dashboard opens even on a TV with no saved layout.
            if (sessionManager.skipThemeSelection) {
                startDashboardActivity(true)
            } else if (AppStateUtils.isTv() &&
                AppPreferences.getString(PrefKey.KEY_USER_SELECTED_LAYOUT, "") == ""
            ) {
                startDashboardThemeSelectionActivity()
            } else {
                startDashboardActivity(true)
            }

            finishApp()
        } catch (e: Exception) {
            // Any exception is only printed, and the activity stays open.
            e.printStackTrace()
        }
    }

    // ------------------------------------------------------------
    // THEME / UI SETTINGS
    // ------------------------------------------------------------
    fun applyLayoutTheme(data: ConfigModel, onReady: () -> Unit) {

        // On phones the config's default layout is used, or L4 when it is blank. Values other than
        // L1, L2 and L4 become L1; for example, a config value of L3 ends up as L1.
        if (!AppStateUtils.isTv()) {

            sessionManager.setLayout(
                if (StringUtils.isNullOrEmpty(data.theme_default_layout))
                    "L4" else data.theme_default_layout
            )

            if (sessionManager.layout != "L1" &&
                sessionManager.layout != "L2" &&
                sessionManager.layout != "L4") {

                sessionManager.setLayout("L1")
            }

            // Runs synchronously right after the layout is set.
            onReady()

        } else if (AppStateUtils.isTv()) {

            // On TV the user's saved layout is used instead of the config value. An empty value is
            // kept, which later triggers theme selection; an unknown value such as L5 becomes L1.
            val userLayout =
                AppPreferences.getString(PrefKey.KEY_USER_SELECTED_LAYOUT, "")

            sessionManager.setLayout(userLayout)

            if (sessionManager.layout != "L1" &&
                sessionManager.layout != "L2" &&
                sessionManager.layout != "L4" &&
                sessionManager.layout != "") {

                sessionManager.setLayout("L1")
            }

            // Same synchronous continuation as on the phone branch.
            onReady()
        }
    }

    fun loadSplashImages() {

        // Logged-in users never get the remote splash images.
        if (AppStateUtils.isLoggedIn()) {
            return
        }

        // The config's app_img flag must be true before any image is loaded.
        if (!sessionManager.config.app_img) {
            return
        }

        // Each image loads only when its config value has a value. Loads are disk-cached and fade
        // in over 500 ms.
        if (!StringUtils.hasNoValue(sessionManager.config.app_logo)) {
            Glide.with(this)
                .load(sessionManager.config.app_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.appLogo)
        }

        if (!StringUtils.hasNoValue(sessionManager.config.splash_image)) {
            Glide.with(this)
                .load(sessionManager.config.splash_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.splashImage)
        }

        // The background image is only preloaded into Glide's cache, not shown. A later load of
        // the same URL can then be served from the cache.
        if (!StringUtils.hasNoValue(sessionManager.config.back_image)) {
            Glide.with(this)
                .load(sessionManager.config.back_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()
        }
    }

    // ------------------------------------------------------------
    // GLOBAL UTILITIES
    // ------------------------------------------------------------
    fun finishApp() {
        // Closes this activity and every activity below it in the same task.
        finishAffinity()
    }

    // ------------------------------------------------------------
    // STORAGE PERMISSION
    // ------------------------------------------------------------

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Deprecated result callback. Only request code 3 with a non-null result intent is handled
        // here.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3 && data != null) {
            // A result without a URI is ignored. Otherwise the URI's string form is saved as the
            // external storage location.
            val selectedUri = data.data ?: return
            val path = selectedUri.toString()
            AppPreferences.put(PrefKey.KEY_EXTERNAL_STORAGE_URL, path)
        }
    }
}
