/*
 * Runs the media player's dashboard. On create it inflates the layout, paints the poster tiles,
 * and shows the playlist name, per-category refresh times and account expiry. Taps on the four
 * category tiles ask the view model whether that stream type has items. Its two LiveData results
 * lead either to navigateToStreamType, which opens a detail screen, or to showStreamTypeMessage,
 * which can start a fetch through startFetch and a result launcher that reloads browse data when
 * the fetch returns. onResume reloads refresh models, re-arms a delayed player start and refreshes
 * the header and announcement badge; onStop cancels that start and releases the player. Clicks and
 * the back key share one one-second debounce timestamp.
 */
package com.alletec.player.presentation.dashboard

import io.reactivex.rxjava3.disposables.Disposable as f_2
import ads.AdConsent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.ui.base.BillingActivity
import z4.j_2
import com.example.purpleiptv.R
import com.gms.ads.vsdk.BluePlayer
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.presentation.announcement.AnnouncementActivity
import com.alletec.player.presentation.dialogs.ProfileDialog
import com.alletec.player.utils.AppInstallChecker
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.Constants
import app.ui.binding.PlayerLayoutBinding
import dialog.TwoButtonDialog
import extensions.StringUtils
import extensions.TimeUtils
import extensions.colorOf
import extensions.loadImage
import extensions.loadImageWithThumbnail
import extensions.showToast
import extensions.startCatchupDetailActivity
import extensions.startFetchDataActivity
import extensions.startPurchaseActivity
import extensions.startSettingActivity
import extensions.startSettingDetailActivity
import extensions.startShowChannelDetailActivity
import extensions.startShowDetailActivity
import androidx.media3.common.util.UnstableApi as Z_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.AdUtils
import config.AppStateUtils
import prefs.PrefKey

/**
 * The activity is the click listener for every dashboard view. Companion functions take it as a
 * parameter so they can reach its private binding, player field and startFetch.
 */
@Z_2
class DashboardNewActivity : BillingActivity(), View.OnClickListener,
    j_2.p_2 {
    /**
     * Stays null until initPlayerRunnable first runs after the delay posted in onResume. onStop
     * releases it when it is set.
     */
    private var bluePlayer: BluePlayer? = null
    private lateinit var binding: PlayerLayoutBinding
    /**
     * Holds the time of the last accepted click or back press. It is shared by onClick and
     * onKeyDown, so a back press within one second of a tile tap is swallowed as well.
     */
    private var lastClickTime = 0L
    private val viewModel: DashboardViewModel by viewModel()
    private var disposable: f_2? = null
    /**
     * While false, onKeyDown consumes every key. onResume sets it back to true.
     */
    private var isBackEnabled = true
    /**
     * Bound to the main looper so the delayed player start runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so that removeCallbacks in onResume and onStop cancels exactly the
     * runnable that was posted.
     */
    private val initPlayerRunnable = Runnable { initBluePlayer(this@DashboardNewActivity) }

    /**
     * Read once when the activity is constructed. loadAccountData later replaces it with the
     * active profile's pin when a profile exists. An empty value sends the remove-ads button to
     * purchase or settings instead of toggling ad-free mode.
     */
    private var parentalPin2 = AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setupAppLogo(view)
        // initViews also clears the launch-playlist flag and sets the shared stream type to LIVE
        // before the posters and account data load.
        initViews()
        loadPosters()
        loadAccountData()
    }

    /**
     * Every view listed here goes to onClick, which tells them apart by identity. A view added
     * here without a matching branch there is ignored, although the click still updates the
     * debounce timestamp.
     */
    private fun setClickListeners() = with(binding) {
        frameLayout.setOnClickListener(this@DashboardNewActivity)
        secondFrame.setOnClickListener(this@DashboardNewActivity)
        topLayout.setOnClickListener(this@DashboardNewActivity)
        bottomLayout.setOnClickListener(this@DashboardNewActivity)
        fifthButton.setOnClickListener(this@DashboardNewActivity)
        secondButton.setOnClickListener(this@DashboardNewActivity)
        thirdButton.setOnClickListener(this@DashboardNewActivity)
        constraintButton.setOnClickListener(this@DashboardNewActivity)
        fourthButton.setOnClickListener(this@DashboardNewActivity)
        firstButton.setOnClickListener(this@DashboardNewActivity)
    }

    /**
     * The listener removes itself on the first global layout pass, so its callback runs at most
     * once. initViews calls this only in ad-free mode.
     */
    private fun waitForLayout() {
        binding.controlsLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.controlsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The view model has two LiveData streams: one emits a stream type that has items, the other a
     * type that has none. Both are fed by loadStreamTypeAvailability, which onClick calls for the
     * four tiles.
     */
    private fun observePurchaseStatus() {
        viewModel.getStreamTypeWithItems().observe(this) { streamType ->
            navigateToStreamType(this, streamType)
        }
        viewModel.getStreamTypeWithoutItems().observe(this) { streamType ->
            showStreamTypeMessage(this, streamType)
        }
    }

    private fun initViews() = with(binding) {
        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)
        bluePlayerView.isVisible = true
        if (sessionManager.isAdFree()) {
            waitForLayout()
        }
        setupViews()
        observePurchaseStatus()
        // The result launcher reads this shared value when a fetch returns, so it has to start
        // from a valid category.
        Constants.streamType = PSStreamType.LIVE
        // Puts initial focus on the tile that onClick maps to LIVE, so key navigation starts
        // there.
        frameLayout.requestFocus()
        setClickListeners()
    }

    /**
     * Each model in the refresh list writes its formatted updated_at into the views for its type.
     * LIVE fills two views, VOD and SERIES fill one each, and other types are ignored. onResume
     * calls loadRefreshModels, so these times refresh whenever the screen returns.
     */
    fun loadAccountData() = with(binding) {
        viewModel.getRefreshModelsList().observe(this@DashboardNewActivity) {
            // A null list updates nothing.
            it?.forEach { model ->
                val streamType = model.streamType
                val updatedAt = model.updated_at
                AppLogger.logErrorWithTag("OBSERVER_TYPE", "setObserver: $streamType $updatedAt")

                when (model.streamType) {
                    PSStreamType.LIVE -> {
                        infoText.text = TimeUtils.formatTimestamp(model.updated_at)
                        subtitleText.text = TimeUtils.formatTimestamp(model.updated_at)
                    }

                    PSStreamType.VOD -> {
                        ratingText.text = TimeUtils.formatTimestamp(model.updated_at)
                    }

                    PSStreamType.SERIES -> {
                        footerText.text = TimeUtils.formatTimestamp(model.updated_at)
                    }
                    else -> {}
                }
            }
        }
        genreText.text = StringUtils.displayText(sessionManager.getCurrentPlaylist().playlistName)
        // When a profile is active, its pin is used, and a null pin becomes empty, which counts as
        // no pin. Without a profile, the global parental-control preference is used.
        PurpleSDK.db.userProfile().getActivateProfile {
            parentalPin2 = if (it != null) {
                it.parentalPin ?: ""
            } else {
                AppPreferences.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)
            }
        }
        // Expiry
        if (sessionManager.isXtreamPlaylist(sessionManager.getCurrentPlaylist())) {
            val model = Gson().fromJson(
                sessionManager.getCurrentPlaylist().codeLoginData,
                ModelServerInfo::class.java
            )
            // The expiry is treated as Unix seconds and multiplied by 1000 before formatting, so
            // "1000" becomes 1000000 ms. An empty or non-numeric value shows "N/A".
            val expiryDate =
                model.userInfo.expDate.toLongOrNull()
                    ?.let { TimeUtils.formatDate(it * 1000) }
                    ?: "N/A"
            timeText.text = expiryDate
        } else {
            // If no record exists, the expiry text is left as it was.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {
                if (it != null) {
                    val expiryDate = it.expiryDate?.toLongOrNull()?.let { ts -> TimeUtils.formatDate(ts * 1000) }?: "N/A"
                    timeText.text = expiryDate
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps within one second of the last accepted click or back press are dropped without
        // moving the timestamp.
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()
        when (v) {
            binding.frameLayout -> {
                // This only checks availability. Navigation or the empty-category message comes
                // later from the observers in observePurchaseStatus.
                viewModel.loadStreamTypeAvailability(PSStreamType.LIVE)
                PurpleSDK.countly.recordEvent("DASHBOARD", "LIVE")
            }

            binding.secondFrame -> {
                viewModel.loadStreamTypeAvailability(PSStreamType.VOD)
                PurpleSDK.countly.recordEvent("DASHBOARD", "VOD")
            }

            binding.topLayout -> {
                viewModel.loadStreamTypeAvailability(PSStreamType.SERIES)
                PurpleSDK.countly.recordEvent("DASHBOARD", "SERIES")
            }

            binding.bottomLayout -> {
                viewModel.loadStreamTypeAvailability(PSStreamType.CATCHUP)
                PurpleSDK.countly.recordEvent("DASHBOARD", "CATCHUP")
            }

            binding.fifthButton -> {
                PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
                startSettingActivity(true)
            }

            binding.thirdButton -> {
                val profileFragment = ProfileDialog.newInstance()
                profileFragment.show(supportFragmentManager, ProfileDialog.TAG)
            }

            binding.constraintButton -> {
                // Storing the open time here makes updateAnnouncementBadge count only
                // announcements created after this moment.
                AppPreferences.put(PrefKey.KEY_ANNOUNCEMENT_TIME, System.currentTimeMillis())
                binding.constraintButton.getTxtAnnouncementCount()?.isVisible = false
                startActivity(Intent(this, AnnouncementActivity::class.java))
            }

            // Without a parental pin, a user who has not bought ad removal, where ads are allowed,
            // goes to purchase; otherwise settings opens at tab 3. With a pin set, requiresPin
            // picks between two paths. One is a two-button dialog whose positive action turns
            // ad-free off through onPurchaseCancelled. The other turns ad-free on directly.
            binding.secondButton -> {
                if (parentalPin2.isEmpty()) {
                    val alreadyPurchased =
                        AppPreferences.getBoolean(PrefKey.KEY_REMOVE_ADS_PURCHASED)
                    if (!alreadyPurchased && AppStateUtils.isAdsAllowed()) {
                        startPurchaseActivity { }
                    } else {
                        startSettingActivity(selectedTab = 3)
                    }
                } else {
                    if (sessionManager.requiresPin()) {
                        TwoButtonDialog.Builder()
                            .onNegative { }
                            .onPositive { onPurchaseCancelled(this) }
                            .create(this)
                    } else {
                        sessionManager.setAdFree(true)
                        showToast(R.string.ad_free_enabled)
                        Toast.makeText(
                            this,
                            resources.getString(R.string.ad_free_enabled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            binding.fourthButton -> {
                startSettingDetailActivity(true, 13)
            }

            binding.firstButton -> {
                startSettingDetailActivity(true, 8)
            }
        }
    }

    /**
     * Back presses use the same debounce as clicks and are always consumed: within one second
     * nothing happens, otherwise the exit dialog opens. Other keys fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!isBackEnabled) return true // block everything

        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastClickTime < 1000) return true
            lastClickTime = System.currentTimeMillis()
            showExitDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadRefreshModels()
        // The player starts only when AdUtils.isBlocked returns false for the installed package
        // list. Removing the pending runnable first means repeated resumes leave one post, which
        // fires after 10,000 ms.
        if (!AdUtils.isBlocked(AppInstallChecker.installedPackages())) {
            handler.removeCallbacks(initPlayerRunnable)
            handler.postDelayed(initPlayerRunnable, 10_000)
        }
        sessionManager.adVisibility.onNext(false)
        isBackEnabled = true
        // Purchase state may have changed while the screen was away, so the remove-ads icon is
        // evaluated again; refreshPremiumUi applies the same rule.
        binding.controlBinding.imgHeaderRemoveAds.isVisible = sessionManager.shouldShowRemoveAds()
        updateAnnouncementBadge()
    }

    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun onStop() {
        // Cancelling the pending start before releasing the player means no new player is built
        // after release while the activity is stopped.
        handler.removeCallbacks(initPlayerRunnable)
        bluePlayer?.onRelease()
        super.onStop()
    }

    override fun refreshPremiumUi() {
        binding.controlBinding.imgHeaderRemoveAds.isVisible = sessionManager.shouldShowRemoveAds()
    }

    /**
     * Each of the four tiles gets its poster drawable, also used as the placeholder, with round =
     * 1 and a shadow overlay. Live and movie use the primary shadow, series and catchup the
     * secondary one. All eight images share the poster_tint colour filter.
     */
    fun loadPosters() {
        val col = colorOf(R.color.poster_tint)

        binding.imgPosterLiveTv.apply { loadImageWithThumbnail(url = R.drawable.poster_live_tv, placeholder = R.drawable.poster_live_tv, round = 1); setColorFilter(col) }
        binding.imgShadowLiveTv.apply { loadImage(R.drawable.poster_shadow_primary); setColorFilter(col) }

        binding.imgPosterMovie.apply { loadImageWithThumbnail(url = R.drawable.poster_movie, placeholder = R.drawable.poster_movie, round = 1); setColorFilter(col) }
        binding.imgShadowMovie.apply { loadImage(R.drawable.poster_shadow_primary); setColorFilter(col) }

        binding.imgPosterSeries.apply { loadImageWithThumbnail(url = R.drawable.poster_series, placeholder = R.drawable.poster_series, round = 1); setColorFilter(col) }
        binding.imgShadowSeries.apply { loadImage(R.drawable.poster_shadow_secondary); setColorFilter(col) }

        binding.imgPosterCatchup.apply { loadImageWithThumbnail(url = R.drawable.poster_catchup, placeholder = R.drawable.poster_catchup, round = 1); setColorFilter(col) }
        binding.imgShadowCatchup.apply { loadImage(R.drawable.poster_shadow_secondary); setColorFilter(col) }
    }

    /**
     * The badge is hidden first, then announcements are counted whose createdAt, parsed as
     * yyyy-MM-dd HH:mm:ss, is later than the stored open time. With no stored time (0), every
     * announcement whose parsed time is above zero counts. For example, three announcements with
     * two newer than the stored time show "2". An empty list or a count of zero leaves the badge
     * hidden.
     */
    fun updateAnnouncementBadge() {
        val announcements = sessionManager.getAppInfo().announceArray
        binding.constraintButton.getTxtAnnouncementCount()?.isVisible = false
        if (announcements.isNotEmpty()) {
            val lastTime = AppPreferences.getLong(PrefKey.KEY_ANNOUNCEMENT_TIME, 0L)
            val newCount = announcements.count { announcement ->
                StringUtils.parseToMillis(announcement.createdAt, "yyyy-MM-dd HH:mm:ss") > lastTime
            }

            if (newCount > 0) {
                binding.constraintButton.getTxtAnnouncementCount()?.isVisible = true
                binding.constraintButton.getTxtAnnouncementCount()?.text = newCount.toString()
            }
        }
    }

    /**
     * Created as a property initializer so it is registered before the activity starts, as
     * registerForActivityResult requires. On any result it maps an EPG stream type back to LIVE
     * and reloads browse data for the shared stream type.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            AppLogger.logErrorWithTag(TAG, "registerForActivityResult >> it=$it    Constants.STREAM_TYPE=${Constants.streamType}")

            if (Constants.streamType == PSStreamType.EPG) {
                Constants.streamType = PSStreamType.LIVE
            }
            viewModel.loadBrowse(Constants.streamType)
        }

    /**
     * Builds a FetchDataModel flagged as coming from main and from the dashboard. With isM3U set,
     * the media type becomes M3U and the URL is the current playlist's domainUrl, overriding
     * streamType. The companion wrappers pass only the type, so the other two flags stay false
     * there.
     */
    private fun startFetch(
        streamType: PSStreamType,
        isM3U: Boolean = false,
        refreshEPG: Boolean = false
    ) {
        val model = FetchDataModel().apply {
            fromMain = true
            fromDashboard = true
            this.refreshEpg = refreshEPG
            mediaType = streamType.toString()
            if (isM3U) {
                this.isM3u = true
                mediaType = PSStreamType.M3U.toString()
                m3uUrl = sessionManager.getCurrentPlaylist().domainUrl
            }
        }
        startFetchDataActivity(model, false, activityResultLauncher)
    }

    companion object {
        /**
         * Records an analytics event named after the type; together with the event in onClick, a
         * tile tap records two DASHBOARD events. Catchup opens at position 3, and any other type
         * does nothing.
         */
        fun navigateToStreamType(
            activity: DashboardNewActivity,
            streamType: PSStreamType
        ) {
            val countly = PurpleSDK.countly
            countly.recordEvent("DASHBOARD", streamType.name)

            when(streamType) {
                PSStreamType.LIVE-> {
                    activity.startShowChannelDetailActivity(PSStreamType.LIVE)
                }

                PSStreamType.VOD -> {
                    activity.startShowDetailActivity(PSStreamType.VOD)
                }

                PSStreamType.SERIES -> {
                    activity.startShowDetailActivity(PSStreamType.SERIES)
                }

                PSStreamType.CATCHUP -> {
                    activity.startCatchupDetailActivity(
                        PSStreamType.CATCHUP,
                        position = 3
                    )
                }
                else -> Unit
            }
        }

        /**
         * For LIVE, SERIES and VOD this shows a confirm dialog whose action starts a fetch for
         * that type. Catchup only gets a toast, with no fetch offered. Null and other types are
         * ignored.
         */
        fun showStreamTypeMessage(
            activity: DashboardNewActivity,
            streamType: PSStreamType?
        ) {
            when(streamType) {
                PSStreamType.LIVE -> {
                    activity.showConfirmDialog(
                        titleId = R.string.live_tv_empty_title,
                        messageId = R.string.live_tv_empty_message
                    ) {
                        openLiveStreams(activity)
                    }
                }

                PSStreamType.SERIES -> {
                    activity.showConfirmDialog(
                        titleId = R.string.series_empty_title,
                        messageId = R.string.series_empty_message
                    ) {
                        openSeriesStreams(activity)
                    }
                }

                PSStreamType.VOD -> {
                    activity.showConfirmDialog(
                        titleId = R.string.movies_empty_title,
                        messageId = R.string.movies_empty_message
                    ) {
                        openVodStreams(activity)
                    }
                }

                PSStreamType.CATCHUP -> {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.catchup_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> Unit
            }
        }

        /**
         * The dialog callbacks in showStreamTypeMessage call these wrappers to reach the private
         * startFetch on the given activity.
         */
        fun openLiveStreams(activity: DashboardNewActivity) {
            activity.startFetch(PSStreamType.LIVE)
        }

        fun openVodStreams(activity: DashboardNewActivity) {
            activity.startFetch(PSStreamType.VOD)
        }

        fun openSeriesStreams(activity: DashboardNewActivity) {
            activity.startFetch(PSStreamType.SERIES)
        }

        /**
         * Called from the positive button of the pin dialog in onClick. It turns ad-free mode off
         * and shows a toast.
         */
        fun onPurchaseCancelled(activity: DashboardNewActivity) {
            activity.sessionManager.setAdFree(false)
            activity.showToast(R.string.ad_free_disabled)
        }

        /**
         * Runs from initPlayerRunnable on the main handler. Ads are enabled unless the session is
         * ad-free, and consent comes from AdConsent.AD_CONSENT. The player is attached to
         * bluePlayerView and stored so onStop can release it.
         */
        fun initBluePlayer(activity: DashboardNewActivity) {
            val message = activity.resources.getString(R.string.blue_player_key)
            val enableAds = !activity.sessionManager.isAdFree()
            val consentGiven: Boolean = AdConsent.AD_CONSENT
            activity.bluePlayer = BluePlayer(activity, true, null, "sampleplayer", message, enableAds, consentGiven, Constants.platformTag)
                .initPlayer(activity.binding.bluePlayerView)
        }
    }

}
