/*
 * Runs the home dashboard: content tiles, two external-app tiles and a bottom row of buttons are
 * wired to click, touch and focus handlers, and tile choices go through DashboardViewModel. A
 * content tile asks the view model whether its stream type has items. One LiveData result opens
 * the list screen. The other shows a confirm dialog that starts the data-fetch screen through
 * streamLauncher, whose result reloads browse data for AppConfig.streamType. The login type from
 * PurpleSDK.connection, read in initDashboard, picks LIVE for M3U and VOD or SERIES otherwise. A
 * main-thread handler starts the embedded player ten seconds after resume when ads are off, and
 * onStop cancels and releases it.
 */
package com.alletec.player.presentation.dashboard

import app.core.AdUtils
import prefs.PrefKey
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.launchMovieSeriesListActivity
import extensions.setFocusScaleListener
import extensions.setMarginsDp
import extensions.showMessage
import extensions.startFetchDataActivity
import extensions.startSettingActivity
import app.ui.base.BillingActivity
import app.ui.binding.DashboardSimpleBinding
import com.example.purpleiptv.AppResources
import com.gms.ads.vsdk.BluePlayer
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.common.ViewFocusHelper
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.dialogs.ProfileDialog
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppInstallChecker
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import ads.AdConsent
import androidx.media3.common.util.UnstableApi as Z_2
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

@Z_2
class DashboardNewSimpleActivity : BillingActivity(), View.OnClickListener {

    private val viewModel: DashboardViewModel by viewModel()
    private lateinit var binding: DashboardSimpleBinding
    private var bluePlayer: BluePlayer? = null
    private val items = ArrayList<BaseModel>()

    /**
     * Set true in onResume and false in onPause; while false, onKeyDown consumes every key without
     * acting on it.
     */
    private var isActive = true
    /**
     * Main-looper handler, so the delayed player start runs on the UI thread. Because
     * playerInitRunnable is one shared instance, onResume and onStop can cancel exactly the
     * pending start.
     */
    private var handler = Handler(Looper.getMainLooper())
    private val playerInitRunnable = Runnable { initBluePlayer() }
    /**
     * Shared by onClick and the back key, so one 1000 ms window debounces both: a back press 400
     * ms after a tile click is swallowed.
     */
    private var lastClickTime = 0L

    /**
     * Snapshot taken in initDashboard. When it is null, loginType is null and every M3U check
     * takes the non-M3U branch.
     */
    private var connection: ConnectionInfoModel? = null
    /**
     * Starts from the stored preference and is replaced once the active-profile lookup in
     * loadParentalPin calls back.
     */
    private var parentalPin3 = AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)

    /**
     * Held so onDestroy can dispose the favourite-change subscription opened in
     * observePurchaseStatus.
     */
    private var favoritesDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null

    /**
     * Registered as a field initializer because the result API must be registered before the
     * activity reaches STARTED. Every result, whatever its code, maps EPG back to LIVE and then
     * reloads browse data, so returning from the guide reloads live content.
     */
    private val streamLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AppLogger.logErrorWithTag(TAG, "registerForActivityResult >> it=$it    Constants.STREAM_TYPE=${AppConfig.streamType}")
        if(AppConfig.streamType == PSStreamType.EPG) {
            AppConfig.streamType = PSStreamType.LIVE
        }
        viewModel.loadBrowse(AppConfig.streamType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardSimpleBinding.inflate(layoutInflater)
        val view = binding.root

        setupAppLogo(view)
        initDashboard()
        setupBottomLayout()

        // The lookup is callback based; until it answers, parentalPin3 keeps the preference value.
        loadParentalPin()
    }

    override fun onDestroy() {
        // Subscriptions are disposed before super.onDestroy so the favourite callback cannot touch
        // items after teardown.
        favoritesDisposable?.dispose()
        favoritesDisposable = null
        pendingDisposable?.dispose()
        pendingDisposable = null
        super.onDestroy()
    }

    //region Init
    private fun initDashboard() {
        // Cleared on every creation of the dashboard.
        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)

        binding.bluePlayerView.visibility = View.VISIBLE

        if(sessionManager.isCompactLayout()){
            waitForLayout()
        }
        setupViews()
        
        // Must be read before the stream-type default below and before any click, since all M3U
        // branches test this field.
        connection = PurpleSDK.connection

        observePurchaseStatus()

        // Default stream type: an M3U login gets LIVE; any other login, or no connection, gets
        // VOD.
        if (connection?.loginType == PSLoginType.M3U) {
            AppConfig.streamType = PSStreamType.LIVE
        } else {
            AppConfig.streamType = PSStreamType.VOD
        }
        setupClickListeners()
        // Initial focus goes to the movies tile so D-pad navigation starts there.
        binding.layoutMovies.requestFocus()
    }

    private fun setupBottomLayout() {
        val bottomLayout = binding.layoutBottom
        // Compact layouts get a 2 dp bottom margin instead of 12 dp. Their button labels move 5 dp
        // down, and the extra bar is limited to 60% of its parent's width.
        val spaceParams = if (sessionManager.isCompactLayout()) {
            2f
        } else {
            12f
        }
        bottomLayout.setMarginsDp(bottom = spaceParams)
        if (sessionManager.isCompactLayout()) {
            binding.btnRefresh.textView?.setMarginsDp(top = 5f)
            binding.btnParentControl.textView?.setMarginsDp(top = 5f)
            binding.btnLanguage.textView?.setMarginsDp(top = 5f)
            binding.btnProfile.textView?.setMarginsDp(top = 5f)
            binding.btnSettings.textView?.setMarginsDp(top = 5f)
            val constraintLayout = binding.extraBar
            val layoutParamsCons = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsCons.matchConstraintPercentWidth = 0.6f
            constraintLayout.requestLayout()
        }
    }
    //endregion

    //region Navigation
    private fun fetchData(
        type: PSStreamType?,
        isM3u: Boolean = false,
        refreshEpg: Boolean = false,
    ) {
        // Example: openLiveList with an M3U login first sets mediaType to LIVE's string, then the
        // isM3u block overwrites it with the M3U string and adds the session's domain URL.
        // openVodList keeps mediaType as VOD's string and m3u unset.
        val data = FetchDataModel().apply {
            fromMain = true
            fromDashboard = true
            this.refreshEpg = refreshEpg
            // A null type stays null, which the fetch screen takes as a full refresh.
            mediaType = type?.toString()
            if (isM3u) {
                m3u = true
                mediaType = PSStreamType.M3U.toString()
                m3uUrl = sessionManager.getConnectionInfo().domainUrl
            }
        }

        // The launcher is streamLauncher, so the fetch screen's result always ends in
        // viewModel.loadBrowse.
        startFetchDataActivity(data, false, streamLauncher)
    }
    //endregion

    //region Player
    private fun initBluePlayer() {
        // Runs on each firing of playerInitRunnable. Ads are enabled only on non-compact layouts.
        // The instance returned by initPlayer is kept so onStop can release it.
        val storedType = resources.getString(AppResources.StringRes.blue_player_label)
        val ads = !sessionManager.isCompactLayout()
        val consent = AdConsent.AD_CONSENT
        val tag = AppConfig.getPlatformTag()

        val player = BluePlayer(
            this,
            true,
            null,
            "YOUR_PARTNER_ID",
            storedType,
            ads,
            consent,
            tag
        )
        bluePlayer = player.initPlayer(binding.bluePlayerView)
    }
    //endregion

    //region Touch feedback
    fun onTouchFeedback(m: MotionEvent, view: View) {
        // ACTION_DOWN sets the focused look. Every other action, including move, up and cancel,
        // clears it, so a finger that slides still drops the highlight.
        if (m.action == MotionEvent.ACTION_DOWN) {
            ViewFocusHelper.setFocusedState(view)
        } else {
            ViewFocusHelper.clearFocusedState(view)
        }
    }
    //endregion

    //region Click Listeners
    private fun setupClickListeners() {
        // Each of the nine views gets a focus-scale, a click and a touch listener. The touch
        // handlers return false, so the view still handles the event itself and produces the
        // click.
        binding.layoutMovies.setFocusScaleListener { onMoviesAnimEnd(it) }
        binding.layoutSeries.setFocusScaleListener { onSeriesAnimEnd(it) }
        binding.layoutYoutube.setFocusScaleListener { onYoutubeAnimEnd(it) }
        binding.layoutNetflix.setFocusScaleListener { onNetflixAnimEnd(it) }
        binding.btnRefresh.setFocusScaleListener { onRefreshAnimEnd(it) }
        binding.btnParentControl.setFocusScaleListener { onParentControlAnimEnd(it) }
        binding.btnLanguage.setFocusScaleListener { onLanguageAnimEnd(it) }
        binding.btnProfile.setFocusScaleListener { onProfileAnimEnd(it) }
        binding.btnSettings.setFocusScaleListener { onSettingsAnimEnd(it) }

        binding.layoutMovies.setOnClickListener(this)
        binding.layoutSeries.setOnClickListener(this)
        binding.layoutYoutube.setOnClickListener(this)
        binding.layoutNetflix.setOnClickListener(this)
        binding.btnSettings.setOnClickListener(this)
        binding.btnParentControl.setOnClickListener(this)
        binding.btnProfile.setOnClickListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.btnLanguage.setOnClickListener(this)

        binding.layoutMovies.setOnTouchListener { v, event -> onMoviesTouch(v, event) }
        binding.layoutSeries.setOnTouchListener { v, event -> onSeriesTouch(v, event) }
        binding.layoutYoutube.setOnTouchListener { v, event -> onYoutubeTouch(v, event) }
        binding.layoutNetflix.setOnTouchListener { v, event -> onNetflixTouch(v, event) }
        binding.btnSettings.setOnTouchListener { v, event -> onSettingsTouch(v, event) }
        binding.btnParentControl.setOnTouchListener { v, event -> onParentControlTouch(v, event) }
        binding.btnProfile.setOnTouchListener { v, event -> onProfileTouch(v, event) }
        binding.btnRefresh.setOnTouchListener { v, event -> onRefreshTouch(v, event) }
        binding.btnLanguage.setOnTouchListener { v, event -> onLanguageTouch(v, event) }
    }

    private fun waitForLayout() {
        val vto = binding.controlsLayout.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.controlsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onClick(view: View?) {

        // Debounce: with a click stored at 5000 ms, a click at 5600 is ignored, and a click at
        // 6000 goes through because 6000 − 5000 is not below 1000.
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()

        if (view == binding.layoutMovies) {
            // Both content tiles ask for LIVE under M3U, so Movies and Series lead to the same
            // check there. The answer comes back through the LiveData observed in
            // observePurchaseStatus.
            if (connection?.loginType == PSLoginType.M3U) {
                viewModel.loadStreamTypeAvailability(PSStreamType.LIVE)
                PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.LIVE.name)
            } else {
                viewModel.loadStreamTypeAvailability(PSStreamType.VOD)
                PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.VOD.name)
            }
        } else if (view == binding.layoutSeries) {
            if (connection?.loginType == PSLoginType.M3U) {
                viewModel.loadStreamTypeAvailability(PSStreamType.LIVE)
                PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.LIVE.name)
            } else {
                viewModel.loadStreamTypeAvailability(PSStreamType.SERIES)
                PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.SERIES.name)
            }
        } else if (view == binding.layoutNetflix) {
            // Tries the TV package first, then the mobile one. Any exception while resolving or
            // launching shows the open-failed message instead of the not-installed one.
            try {
                if (AppInstallChecker.isInstalled(this, "com.netflix.ninja")) {
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.netflix.ninja")
                    startActivity(launchIntent)
                } else if (AppInstallChecker.isInstalled(this, "com.netflix.mediaclient")) {
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.netflix.mediaclient")
                    startActivity(launchIntent)
                } else {
                    showMessage(getString(AppResources.StringRes.netflix_not_installed))
                }
            } catch (e: Exception) {
                showMessage(getString(AppResources.StringRes.netflix_open_failed))
            }
        } else if (view == binding.layoutYoutube) {
            try {
                // Same pattern over three candidate packages, checked in this order; the first one
                // installed is launched.
                if (AppInstallChecker.isInstalled(this, "com.google.android.youtube.tv")) {
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.google.android.youtube.tv")
                    startActivity(launchIntent)
                } else if (AppInstallChecker.isInstalled(this, "com.google.android.youtube")) {
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.google.android.youtube")
                    startActivity(launchIntent)
                } else if (AppInstallChecker.isInstalled(this, "com.amazon.firetv.youtube")) {
                    val launchIntent = packageManager.getLaunchIntentForPackage("com.amazon.firetv.youtube")
                    startActivity(launchIntent)
                } else {
                    showMessage(getString(AppResources.StringRes.youtube_not_installed))
                }
            } catch (e: Exception) {
                showMessage(getString(AppResources.StringRes.youtube_open_failed))
            }
        } else if (view == binding.btnSettings) {
            PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
            this.startSettingActivity(true)
        }else if (view == binding.btnProfile) {
            // Profiles are not offered for M3U logins; other logins open the profile dialog.
            if (connection?.loginType == PSLoginType.M3U)
                showMessage(getString(AppResources.StringRes.profile_unavailable_m3u))
            else ProfileDialog.newInstance().show(supportFragmentManager, ProfileDialog.TAG)
        }else if (view == binding.btnParentControl) {
            showMessage(resources.getString(AppResources.StringRes.parental_control_message))
        }else if (view == binding.btnRefresh) {
            // A null type asks the fetch screen for a full refresh; M3U logins also pass the
            // playlist URL.
            fetchData(null, connection?.loginType == PSLoginType.M3U)
        }else if (view == binding.btnLanguage) {
            // Opens settings with the extra argument 8.
            this.startSettingActivity(true, 8)
        }
    }

    private fun observePurchaseStatus() {
        // Despite the method name, these observers drive navigation: a type with items opens its
        // list, and a type without items gets the empty-content dialog.
        viewModel.getStreamTypeWithItems().observe(this) { onStreamTypeChanged(it) }
        viewModel.getStreamTypeWithoutItems().observe(this) { showStreamTypeDialog(it) }
        // Toggle the favourite flag on cached items matching the changed model
        favoritesDisposable = sessionManager.getFavouriteChanges().subscribe {
            when (it) {
                is LiveChannel -> {
                    // Matching is by equality within the emitted subtype, so every cached entry
                    // equal to the emitted model flips, and emissions of other types change
                    // nothing.
                    for (i in items)
                        if (i is LiveChannel)
                            if (i == it) i.favourite = !i.favourite
                }
                is Vod -> {
                    for (i in items)
                        if (i is Vod)
                            if (i == it) i.favourite = !i.favourite
                }
                is Series -> {
                    for (i in items)
                        if (i is Series)
                            if (i == it) i.favourite = !i.favourite
                }
            }
        }

    }

    override fun refreshPremiumUi() {
        // The remove-ads header image is shown for premium users and hidden otherwise; onResume
        // applies the same rule.
        val isPremium = sessionManager.isPremium()
        binding.progressControl.imgHeaderRemoveAds.visibility = if (isPremium) View.VISIBLE else View.GONE
    }

    private fun onMoviesTouch(it: View, m: MotionEvent): Boolean {
        // All nine touch handlers only forward to onTouchFeedback and return false, leaving click
        // handling to the view.
        onTouchFeedback(m,it)
        return false
    }

    private fun onSeriesTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onYoutubeTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onNetflixTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onRefreshTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onParentControlTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onProfileTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onSettingsTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onLanguageTouch(it: View, m: MotionEvent): Boolean {
        onTouchFeedback(m,it)
        return false
    }

    private fun onMoviesAnimEnd(it: Boolean) {
    }

    private fun onSeriesAnimEnd(it: Boolean) {

    }

    private fun onYoutubeAnimEnd(it: Boolean) {

    }

    private fun onNetflixAnimEnd(it: Boolean) {
    }

    private fun onRefreshAnimEnd(it: Boolean) {

    }

    private fun onParentControlAnimEnd(it: Boolean) {
    }

    private fun onProfileAnimEnd(it: Boolean) {

    }

    private fun onSettingsAnimEnd(it: Boolean) {

    }

    private fun onLanguageAnimEnd(it: Boolean) {
    }
    //endregion

    //region Stream Type Handling
    private fun onStreamTypeChanged(it: PSStreamType) {
        // The analytics event is recorded before navigation, using the enum name such as "VOD".
        PurpleSDK.countly.recordEvent("DASHBOARD", it.name)

        // VOD, SERIES and LIVE each open the same list activity with a different STREAM_TYPE
        // extra; any other type is ignored.
        when (it) {
            PSStreamType.VOD -> launchMovieSeriesListActivity { putVodType(this) }
            PSStreamType.SERIES -> launchMovieSeriesListActivity { putSeriesType(this) }
            PSStreamType.LIVE -> launchMovieSeriesListActivity { putLiveType(this) }
            else -> {}
        }
    }

    private fun putVodType(it: Intent) {
        // Stored under the "STREAM_TYPE" key as the enum value itself; the extras for the other
        // types use the same key.
        it.putExtra("STREAM_TYPE", PSStreamType.VOD)
    }

    private fun putSeriesType(it: Intent) {
        it.putExtra("STREAM_TYPE", PSStreamType.SERIES)
    }

    private fun putLiveType(it: Intent) {
        it.putExtra("STREAM_TYPE", PSStreamType.LIVE)
    }

    private fun showStreamTypeDialog(it: PSStreamType?) {
        // Confirming the dialog starts the fetch screen for that type. CATCHUP gets only a short
        // toast, and null or other types do nothing.
        when (it) {
            PSStreamType.VOD -> showConfirmDialog(AppResources.StringRes.movies_no_content_title, AppResources.StringRes.movies_no_content_message) { openVodList() }
            PSStreamType.SERIES -> showConfirmDialog(AppResources.StringRes.series_no_content_title, AppResources.StringRes.series_no_content_message) { openSeriesList() }
            PSStreamType.LIVE -> showConfirmDialog(AppResources.StringRes.live_no_content_title, AppResources.StringRes.live_no_content_message) { openLiveList() }
            PSStreamType.CATCHUP -> Toast.makeText(this, resources.getString(AppResources.StringRes.catchup_unavailable), Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * Only the live path passes the M3U flag, because the other two always fetch as non-M3U.
     */
    private fun openLiveList() { fetchData(PSStreamType.LIVE, connection?.loginType == PSLoginType.M3U) }
    private fun openVodList() { fetchData(PSStreamType.VOD) }
    private fun openSeriesList() { fetchData(PSStreamType.SERIES) }
    //endregion

    //region PIN / Parental
    private fun loadParentalPin() {
        PurpleSDK.db.userProfile().getActivateProfile(::onProfileLoaded)
    }

    private fun onProfileLoaded(profile: UserProfileModel?) {
        if (profile != null) {
            // A profile without a PIN yields an empty string; with no active profile at all, the
            // stored preference is used again.
            parentalPin3 = profile.parentalPin ?: ""
        } else {
            parentalPin3 = AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
        }
    }
    //endregion

    //region Activity Lifecycle
    override fun onResume() {
        super.onResume()
        // Browse models are reloaded on every resume, including the first one after onCreate.
        viewModel.loadRefreshModels()
        if (!AdUtils.shouldShowAds(AppInstallChecker.getInstallerPackage())) {
            // Any pending start is removed before a new one is posted, so repeated resumes never
            // queue two player starts. The player only starts if the screen stays resumed for 10
            // 000 ms.
            handler.removeCallbacks(playerInitRunnable)
            handler.postDelayed(playerInitRunnable, 10_000L)
        }
        sessionManager.getStateSubject().onNext(false)
        isActive = true
        // Repeats refreshPremiumUi's rule so the ad header is correct after returning from other
        // screens.
        binding.progressControl.imgHeaderRemoveAds.visibility = if (sessionManager.isPremium()) View.VISIBLE else View.GONE
    }

    override fun onStop() {
        // Cancels a start that has not fired yet, then releases any player already created.
        handler.removeCallbacks(playerInitRunnable)
        bluePlayer?.onRelease()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While paused, every key is consumed and nothing reaches super.
        if (!isActive) return true
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is handled only on ACTION_DOWN and uses the click debounce, so a quick
                // second back press does not open a second exit dialog.
                if (System.currentTimeMillis() - lastClickTime < 1000) return true
                lastClickTime = System.currentTimeMillis()
                showExitDialog()
                return true
            }
        }
        // Every other key falls through to the default handling.
        return super.onKeyDown(keyCode, event)
    }
    //endregion
}
