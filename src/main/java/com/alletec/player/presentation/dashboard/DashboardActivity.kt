/*
 * Drives a focus-driven home screen with four category tiles (live, movies, series, catch-up), a
 * horizontal row of items for the chosen tab, an info panel for the highlighted item and a
 * background preview played through an ExoPlayer. The tab kept in AppConfig decides what the
 * ViewModel loads, and the LiveData observers registered in observeLiveState turn each result into
 * the row, the info panel or a prompt to fetch data. Highlighting a row item cancels pending work
 * and, after 700 ms and 1500 ms, requests its details and starts its preview, so only an item that
 * stays highlighted plays. Row reloads are delayed by 500 ms and may first open a data-fetch
 * screen when a daily refresh is due; returning from that screen reloads the featured row.
 */
package com.alletec.player.presentation.dashboard

import io.reactivex.rxjava3.disposables.Disposable as f_2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import base.BaseActivity
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.gms.ads.vsdk.BluePlayer
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.PlayerUtils
import ads.AdConsent as AppBuildConfig
import constants.AppChecks
import prefs.PrefKey
import app.ui.binding.PlayerScreenBinding4
import app.dialog.CommonDialog as CustomDialog
import extensions.StringUtils as StringExtensions
import extensions.formatDuration
import extensions.scaledHeight
import extensions.scaledWidth
import extensions.setScaledHeight
import extensions.setScaledTextSize
import extensions.setSize
import extensions.showToast
import extensions.startCatchupDetailActivity
import extensions.startFetchDataActivity
import extensions.startShowChannelDetailActivity
import extensions.startShowDetailActivity
import extensions.dpToPxSystem
import extensions.setHorizontalLayout
import androidx.media3.common.util.UnstableApi as Z_2
import androidx.media3.common.util.Util as t0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.activity.result.contract.ActivityResultContracts
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Acts as its own focus, click and controller-visibility listener. The four tiles share
 * onFocusChange and onClick, which tell them apart by comparing the view with the binding's tiles.
 * The class opts into media3's unstable API for the player setup below.
 */
@Z_2
class DashboardActivity : BaseActivity(), View.OnFocusChangeListener, View.OnClickListener,
    PlayerView.ControllerVisibilityListener {

    /**
     * Rebuilt for every preview by initPlayer and released by stopPlayback. It is null while
     * nothing plays, so every use goes through a safe call.
     */
    var exoPlayer: ExoPlayer? = null
    var playerView: PlayerView? = null
    /**
     * Created in initPlayer along with each player and cleared in onStop.
     */
    var trackSelector: DefaultTrackSelector? = null
    var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Subscriptions made in observeLiveState and disposed in onDestroy.
     */
    var favoriteDisposable: f_2? = null
    var refreshDisposable: f_2? = null
    /**
     * Last media info delivered by the preview observer; loadStreamUrl passes it to the movie URL
     * builder.
     */
    private var movieInfo: MediaInfoModel? = null
    /**
     * URL of the current preview, built by loadStreamUrl and parsed by prepareAndSeek.
     */
    var streamUrl: String? = null
    /**
     * Time of the last accepted tile click or back press. Both share it, so either one blocks the
     * other for 1000 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Set whenever a tile gains focus; onClick drops clicks that come within clickDebounceMs of
     * it.
     */
    private var lastFocusTime: Long = 0

    /**
     * Together these allow five re-prepares after player errors: retryCount starts at 1, and
     * onPlayerError retries while it is at most 5.
     */
    private val maxRetries = 5
    private var retryCount = 1
    val viewModel: DashboardViewModel by viewModel()
    private lateinit var binding: PlayerScreenBinding4
    private var bluePlayer: BluePlayer? = null
    /**
     * streamId, selectedItem and streamType describe the highlighted row item and are read by the
     * delayed runnables when they run. This streamType is the item's own type, kept apart from the
     * tab type stored in AppConfig.
     */
    private var streamId = ""
    /**
     * Copy of the list behind the row. It is used for empty checks in onClick and for favourite
     * lookups, and it is cleared before each reload.
     */
    private var items = ArrayList<BaseModel>()
    private var rowAdapter: VodDashAdapter? = null
    private var selectedItem: BaseModel? = null
    private var streamType: PSStreamType = PSStreamType.LIVE
    /**
     * False between onPause and onResume; focus changes and key presses are ignored while it is
     * false.
     */
    private var resumed = true

    /**
     * Each delayed job has its own main-thread handler, so removeCallbacks can cancel one job
     * without touching the others.
     */
    private var playHandler: Handler = Handler(Looper.getMainLooper())

    // Loads the EPG for live channels or the media info otherwise
    private val playRunnable: Runnable = Runnable {
        if (streamType == PSStreamType.LIVE) {
            viewModel.loadEpgDescriptions(streamId)
        } else {
            viewModel.loadDetails(streamType, streamId)
        }
    }
    /**
     * Builds the preview URL and starts playback 1500 ms after an item is highlighted.
     */
    private var loadHandler: Handler = Handler(Looper.getMainLooper())
    private val loadRunnable: Runnable = Runnable { loadStreamUrl() }
    private var bluePlayerHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs 10 s after onResume unless AppChecks reports a debug platform. It passes whether the
     * user lacks premium and the AD_CONSENT flag to the BluePlayer constructor, then keeps what
     * initPlayer returns for the dedicated view. onStop cancels it and releases the result.
     */
    private val bluePlayerRunnable: Runnable = Runnable {
        val key = resources.getString(R.string.blue_player_key)
        val notSubscribed = !sessionManager.isPremium()
        val adConsent: Boolean = AppBuildConfig.AD_CONSENT
        val player = BluePlayer(
            this, true, null, "demo", key, notSubscribed, adConsent, AppConfig.getDeviceId()
        )
        bluePlayer = player.initPlayer(binding.bluePlayerView)
    }
    /**
     * Runs addRowFragmentCurrent for the tab current when it runs, not when it was posted, so a
     * tab switch made after posting is still honoured.
     */
    private var rowHandler: Handler = Handler(Looper.getMainLooper())
    private val rowRunnable: Runnable = Runnable { addRowFragmentCurrent(AppConfig.getStreamType()) }
    /**
     * Milliseconds that must pass after a tile gains focus before a click on it counts.
     */
    private val clickDebounceMs = 800
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires. Whatever the result code, when the fetch screen returns an EPG tab is turned
     * back into LIVE and the featured row is reloaded for the tab.
     */
    private val streamLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (AppConfig.getStreamType() == PSStreamType.EPG) AppConfig.setStreamType(PSStreamType.LIVE)
            viewModel.loadFeatured(AppConfig.getStreamType())
        }

    /**
     * Wires every observer and subscription once, from initUi. It must run before the first load
     * so that no emission is missed. The browse and featured observers build the same adapter and
     * listeners; they differ only in which ViewModel call feeds them.
     */
    private fun observeLiveState() {
        // Media-type changes to VOD or SERIES schedule a debounced row reload; other types are
        // ignored.
        refreshDisposable = sessionManager.getMediaTypeSubject().subscribe {
            if (it == PSStreamType.VOD.toString() || it == PSStreamType.SERIES.toString())
                scheduleRowRefresh()
        }
        // True shows shimmer placeholders in both info panels and resets the backdrop. False stops
        // the shimmer and shows the text groups again. A null value counts as false.
        viewModel.getDetailLoading().observe(this) { status ->
            val isLive = status ?: false
            if (isLive) {
                animator.loadImage(binding.imgBackdrop, "", R.drawable.default_backdrop)
                binding.layoutChannelInfo.layoutLoading.shimmerLayout.startShimmer()
                binding.layoutMovieInfo.layoutLoading.shimmerLayout.startShimmer()
            } else {
                binding.layoutChannelInfo.layoutLoading.shimmerLayout.stopShimmer()
                binding.layoutMovieInfo.layoutLoading.shimmerLayout.stopShimmer()
            }
            // While loading, the description groups are hidden and the placeholders take their
            // place.
            binding.layoutChannelInfo.layoutLoading.root.visibility = if (isLive) View.VISIBLE else View.GONE
            binding.layoutMovieInfo.layoutLoading.root.visibility = if (isLive) View.VISIBLE else View.GONE
            binding.layoutChannelInfo.groupChannelDesc.visibility = if (!isLive) View.VISIBLE else View.GONE
            binding.layoutMovieInfo.groupMovieDesc.visibility = if (!isLive) View.VISIBLE else View.GONE
        }

        // Rebuilds the row from a browse result. The empty-state text and the row title depend on
        // the tab. scaleMode holds the stored card height for the tab and only decides whether
        // applyHeight may store and apply new heights.
        viewModel.getBrowseItems().observe(this) { data ->
            hideLoader()
            items = ArrayList(data)
            binding.txtRowTitle.visibility = View.VISIBLE

            val isEmptyList = items.isEmpty()
            var scaleMode = 0

            // Live and catch-up share the live card-height key; movies and series share the movie
            // key.
            if (AppConfig.getStreamType() == PSStreamType.LIVE) {
                // Live TV
                binding.txtDashNoData.text = getString(R.string.all_categories_live_tv)
                binding.txtRowTitle.text = getString(R.string.below_are_the_list_of_all_live_tv)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            } else if (AppConfig.getStreamType() == PSStreamType.CATCHUP) {
                binding.txtDashNoData.text = getString(R.string.live_tv_catchup)
                binding.txtRowTitle.text = getString(R.string.below_are_the_list_of_all_live_tv)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            } else if (AppConfig.getStreamType() == PSStreamType.VOD) {
                // For movies, the empty-state text depends on the last refresh. A refresh at least
                // 24 hours (86400000 ms) old gives the refresh prompt, and one made earlier on the
                // same calendar day gives the categories text. Anything else gives the prompt,
                // including a missing record. Example: refreshed at 23:00 and checked at 08:00 the
                // next day, the data is 9 hours old but from another day, so the prompt shows.
                PurpleSDK.db.refreshData()
                    .isRefreshModelAvailable(PSStreamType.VOD) { refreshData ->
                        if ((refreshData != null) && (refreshData.getUpdated_at() + 86400000) <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_movies)
                        } else if (refreshData != null && isSameDay(
                                refreshData.getUpdated_at(),
                                System.currentTimeMillis()
                            )
                        ) {
                            binding.txtDashNoData.text = getString(R.string.all_categories_movies)
                        } else {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_movies)
                        }
                    }
                // MOVIES
                binding.txtRowTitle.text = getString(R.string.all_movies_subtxt_minutes)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
            } else if (AppConfig.getStreamType() == PSStreamType.SERIES) {
                // Same staleness rule for series, using the series prompt.
                PurpleSDK.db.refreshData()
                    .isRefreshModelAvailable(PSStreamType.SERIES) { refreshData ->
                        if ((refreshData != null) && (refreshData.getUpdated_at() + 86400000) <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_series)
                        } else if (refreshData != null && isSameDay(
                                refreshData.getUpdated_at(),
                                System.currentTimeMillis()
                            )
                        ) {
                            binding.txtDashNoData.text = getString(R.string.all_categories_movies)
                        } else {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_series)
                        }
                    }
                // shows
                binding.txtRowTitle.text = getString(R.string.all_shows_subtxt_minutes)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
            }

            // A non-empty list clears the empty-state text and shows the row.
            if (!isEmptyList) {
                binding.txtDashNoData.text = ""
                binding.hgvRecentChannel.visibility = View.VISIBLE
                // Captured once per list, so later writes to the preference don't change how this
                // adapter's applyHeight behaves.
                val shouldApplyScale = scaleMode == -2
                val isLoggedIn = sessionManager.isPremium()

                // Opening an item stops the preview and cancels its pending URL load before
                // leaving, and records a DASHBOARD event with the tab name. Live items open
                // channel details, catch-up opens catch-up details with position 1, and movies and
                // series open show details.
                val clickListener = { streamType: PSStreamType, itemModel: BaseModel ->
                    stopPlayback()
                    loadHandler.removeCallbacks(loadRunnable)
                    PurpleSDK.countly.recordEvent("DASHBOARD", AppConfig.getStreamType().name)
                    when (AppConfig.getStreamType()) {
                        PSStreamType.LIVE -> {
                            startShowChannelDetailActivity(streamType, itemModel)
                        }

                        PSStreamType.CATCHUP -> {
                            startCatchupDetailActivity(streamType, itemModel, 1)
                        }

                        else -> {
                            startShowDetailActivity(streamType, itemModel)
                        }
                    }
                }
                // Called when the adapter reports a highlighted item with its type and id; repeats
                // for the same item do nothing. Each new item cancels both pending runnables and
                // posts them again, so moving quickly along the row loads details only 700 ms, and
                // playback only 1500 ms, after the last move. The panel for the item's class is
                // filled at once from the row data, before any details arrive.
                val moreButtonListener =
                    { streamType: PSStreamType, streamId: String, baseModel: BaseModel ->
                        if (selectedItem != baseModel) {
                            // Marks details as loading so both panels show shimmer until a details
                            // or guide observer clears it.
                            viewModel.getDetailLoadingState().setValue(true)
                            stopPlayback()
                            loadHandler.removeCallbacks(loadRunnable)
                            playHandler.removeCallbacks(playRunnable)
                            this.streamId = streamId
                            selectedItem = baseModel
                            this.streamType = streamType

                            // Details are requested before the URL is built, which gives the
                            // preview observer time to store movieInfo for the movie URL.
                            playHandler.postDelayed(playRunnable, 700)
                            loadHandler.postDelayed(loadRunnable, 1500)
                            when (baseModel) {
                                is LiveChannel -> {
                                    binding.layoutChannelInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.root.visibility = View.GONE
                                    binding.layoutChannelInfo.txtChannelNo.text =
                                        StringExtensions.safeText(baseModel.getNum().toString())
                                    binding.layoutChannelInfo.txtChannelName.text =
                                        StringExtensions.safeText(baseModel.getName())
                                    Glide.with(binding.layoutChannelInfo.imgChannelLogo)
                                        .load(baseModel.getStreamIcon())
                                        .placeholder(R.drawable.channel_logo_placeholder)
                                        .into(binding.layoutChannelInfo.imgChannelLogo)
                                }

                                is Vod -> {
                                    binding.layoutChannelInfo.root.visibility = View.GONE
                                    binding.layoutMovieInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.txtMovieName.text =
                                        StringExtensions.safeText(baseModel.getName().toString())
                                }

                                is Series -> {
                                    binding.layoutChannelInfo.root.visibility = View.GONE
                                    binding.layoutMovieInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.txtMovieName.text =
                                        StringExtensions.safeText(baseModel.getName().toString())
                                }
                            }
                        }
                    }

                // Receives a card height from the adapter. When allowed (scaleMode is -2 or the
                // user isn't premium), it stores the height under the live or movie key according
                // to the tab and sets the row's height to dpToPxSystem(height). On the catch-up
                // tab it only resizes and stores nothing.
                val applyHeight = { height: Int ->
                    if (shouldApplyScale || !sessionManager.isPremium()) {

                        if (AppConfig.getStreamType() == PSStreamType.LIVE)
                            AppPreferences.put(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT, height)
                        else if (AppConfig.getStreamType() == PSStreamType.VOD || AppConfig.getStreamType() == PSStreamType.SERIES)
                            AppPreferences.put(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT, height)
                        binding.hgvRecentChannel.requestLayout()
                        "setObserver: 1 Updated height$height"
                        val params = binding.hgvRecentChannel.layoutParams
                        params.height = dpToPxSystem(height)
                        binding.hgvRecentChannel.layoutParams = params
                    }
                }

                // A new adapter replaces the old one on every emission, so any adapter state is
                // lost.
                rowAdapter =
                    VodDashAdapter(data, isLoggedIn, clickListener, moreButtonListener, applyHeight)
                binding.hgvRecentChannel.adapter = rowAdapter
                binding.hgvRecentChannel.setHorizontalLayout()
                // Posting lets the row lay out first. RecyclerView then hands 300 to the adapter
                // as a payload for position 0.
                rowAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        binding.hgvRecentChannel.post { rowAdapter?.notifyItemChanged(0, 300) }
                    }
                }
            } else {
                // An empty list forgets the highlighted item, shows only the empty-state text and
                // resets the backdrop.
                selectedItem = null
                binding.txtDashNoData.visibility = View.VISIBLE
                binding.hgvRecentChannel.visibility = View.GONE
                binding.txtRowTitle.visibility = View.GONE
                binding.layoutMovieInfo.root.visibility = View.GONE
                binding.layoutChannelInfo.root.visibility = View.GONE
                animator.loadImage(binding.imgBackdrop, "", R.drawable.default_backdrop)
            }
            hideLoader()
        }
        // Handles featured results the same way as browse results, with one difference: the
        // catch-up tab leaves scaleMode at 0 here. shouldApplyScale is therefore false on that
        // tab, and applyHeight depends only on premium status.
        viewModel.getFeaturedItems().observe(this) { data ->
            hideLoader()
            items = ArrayList(data)
            binding.txtRowTitle.visibility = View.VISIBLE

            val isEmptyList = items.isEmpty()
            var scaleMode = 0

            if (AppConfig.getStreamType() == PSStreamType.LIVE) {
                // Live TV
                binding.txtDashNoData.text = getString(R.string.all_categories_live_tv)
                binding.txtRowTitle.text = getString(R.string.below_are_the_list_of_all_live_tv)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT)
            } else if (AppConfig.getStreamType() == PSStreamType.CATCHUP) {
                binding.txtDashNoData.text = getString(R.string.live_tv_catchup)
                binding.txtRowTitle.text = getString(R.string.below_are_the_list_of_all_live_tv)
            } else if (AppConfig.getStreamType() == PSStreamType.VOD) {
                // Same 24-hour and same-day rule as for browse results.
                PurpleSDK.db.refreshData()
                    .isRefreshModelAvailable(PSStreamType.VOD) { refreshData ->
                        if ((refreshData != null) && (refreshData.getUpdated_at() + 86400000) <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_movies)
                        } else if (refreshData != null && isSameDay(
                                refreshData.getUpdated_at(),
                                System.currentTimeMillis()
                            )
                        ) {
                            binding.txtDashNoData.text = getString(R.string.all_categories_movies)
                        } else {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_movies)
                        }
                    }
                // MOVIES
                binding.txtRowTitle.text = getString(R.string.all_movies_subtxt_minutes)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
            } else if (AppConfig.getStreamType() == PSStreamType.SERIES) {
                PurpleSDK.db.refreshData()
                    .isRefreshModelAvailable(PSStreamType.SERIES) { refreshData ->
                        if ((refreshData != null) && (refreshData.getUpdated_at() + 86400000) <= System.currentTimeMillis()) {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_series)
                        } else if (refreshData != null && isSameDay(
                                refreshData.getUpdated_at(),
                                System.currentTimeMillis()
                            )
                        ) {
                            binding.txtDashNoData.text = getString(R.string.all_categories_movies)
                        } else {
                            binding.txtDashNoData.text = getString(R.string.refresh_to_update_series)
                        }
                    }
                // shows
                binding.txtRowTitle.text = getString(R.string.all_shows_subtxt_minutes)
                scaleMode = AppPreferences.getInt(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT)
            }

            if (!isEmptyList) {
                binding.txtDashNoData.text = ""
                binding.hgvRecentChannel.visibility = View.VISIBLE
                val shouldApplyScale = scaleMode == -2
                val isLoggedIn = sessionManager.isPremium()

                val clickListener = { streamType: PSStreamType, itemModel: BaseModel ->
                    stopPlayback()
                    loadHandler.removeCallbacks(loadRunnable)
                    PurpleSDK.countly.recordEvent("DASHBOARD", AppConfig.getStreamType().name)
                    when (AppConfig.getStreamType()) {
                        PSStreamType.LIVE -> {
                            startShowChannelDetailActivity(streamType, itemModel)
                        }

                        PSStreamType.CATCHUP -> {
                            startCatchupDetailActivity(streamType, itemModel, 1)
                        }

                        else -> {
                            startShowDetailActivity(streamType, itemModel)
                        }
                    }
                }
                val moreButtonListener =
                    { streamType: PSStreamType, streamId: String, baseModel: BaseModel ->
                        if (selectedItem != baseModel) {
                            viewModel.getDetailLoadingState().setValue(true)
                            stopPlayback()
                            loadHandler.removeCallbacks(loadRunnable)
                            playHandler.removeCallbacks(playRunnable)
                            this.streamId = streamId
                            selectedItem = baseModel
                            this.streamType = streamType

                            playHandler.postDelayed(playRunnable, 700)
                            loadHandler.postDelayed(loadRunnable, 1500)
                            when (baseModel) {
                                is LiveChannel -> {
                                    binding.layoutChannelInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.root.visibility = View.GONE
                                    binding.layoutChannelInfo.txtChannelNo.text =
                                        StringExtensions.safeText(baseModel.getNum().toString())
                                    binding.layoutChannelInfo.txtChannelName.text =
                                        StringExtensions.safeText(baseModel.getName())
                                    Glide.with(binding.layoutChannelInfo.imgChannelLogo)
                                        .load(baseModel.getStreamIcon())
                                        .placeholder(R.drawable.channel_logo_placeholder)
                                        .into(binding.layoutChannelInfo.imgChannelLogo)
                                }

                                is Vod -> {
                                    binding.layoutChannelInfo.root.visibility = View.GONE
                                    binding.layoutMovieInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.txtMovieName.text =
                                        StringExtensions.safeText(baseModel.getName().toString())
                                }

                                is Series -> {
                                    binding.layoutChannelInfo.root.visibility = View.GONE
                                    binding.layoutMovieInfo.root.visibility = View.VISIBLE
                                    binding.layoutMovieInfo.txtMovieName.text =
                                        StringExtensions.safeText(baseModel.getName().toString())
                                }
                            }
                        }
                    }

                val applyHeight = { height: Int ->
                    if (shouldApplyScale || !sessionManager.isPremium()) {

                        if (AppConfig.getStreamType() == PSStreamType.LIVE)
                            AppPreferences.put(PrefKey.KEY_DASH_LIVE_TV_CARD_HEIGHT, height)
                        else if (AppConfig.getStreamType() == PSStreamType.VOD || AppConfig.getStreamType() == PSStreamType.SERIES)
                            AppPreferences.put(PrefKey.KEY_DASH_MOVIE_CARD_HEIGHT, height)
                        binding.hgvRecentChannel.requestLayout()
                        "setObserver: 2 Updated height$height"
                        val params = binding.hgvRecentChannel.layoutParams
                        params.height = dpToPxSystem(height)
                        binding.hgvRecentChannel.layoutParams = params
                    }
                }

                // Replaced on each emission, as in the browse observer.
                rowAdapter =
                    VodDashAdapter(data, isLoggedIn, clickListener, moreButtonListener, applyHeight)
                binding.hgvRecentChannel.adapter = rowAdapter
                binding.hgvRecentChannel.setHorizontalLayout()
                rowAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        binding.hgvRecentChannel.post { rowAdapter?.notifyItemChanged(0, 300) }
                    }
                }
            } else {
                selectedItem = null
                binding.txtDashNoData.visibility = View.VISIBLE
                binding.hgvRecentChannel.visibility = View.GONE
                binding.txtRowTitle.visibility = View.GONE
                binding.layoutMovieInfo.root.visibility = View.GONE
                binding.layoutChannelInfo.root.visibility = View.GONE
                animator.loadImage(binding.imgBackdrop, "", R.drawable.default_backdrop)
            }
            hideLoader()
        }
        // Preview details are ignored while the catch-up tile has focus. Otherwise they are stored
        // for loadStreamUrl and end the loading state. Non-null info fills the movie panel and the
        // backdrop; null hides the description group.
        viewModel.getPreviewItem().observe(this) { info ->
            if (!binding.layoutCatchUp.hasFocus()) {
                movieInfo = info
                if (info != null) {
                    viewModel.getDetailLoadingState().setValue(false)
                    binding.layoutMovieInfo.groupMovieDesc.visibility = View.VISIBLE
                    binding.layoutMovieInfo.txtDescriptionTv.text = StringExtensions.safeText(info.getPlot())
                    binding.layoutMovieInfo.txtReleaseYearTv.text =
                        StringExtensions.safeText(info.getRelease_date())
                    binding.layoutMovieInfo.txtTypeTv.text = StringExtensions.formatText(info.getGenre())
                    binding.layoutMovieInfo.txtDurationTv.text =
                        StringExtensions.formatText(formatDuration(info.getDuration()))
                    animator.loadImage(
                        binding.imgBackdrop,
                        info.getBackdrop_path() ?: "",
                        R.drawable.default_backdrop
                    )
                } else {
                    viewModel.getDetailLoadingState().setValue(false)
                    binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE
                }
            }
        }
        // Shows the first programme that hasn't finished as Now and the one after it as Next.
        // Example at 10:30 with shows ending at 10:00, 11:00 and 12:00: the first is skipped, the
        // one ending at 11:00 is Now and the one ending at 12:00 is Next. The description group
        // shows only if at least one programme qualified.
        viewModel.getEpgDescriptionsView().observe(this) { epggg ->
            viewModel.getDetailLoadingState().setValue(false)
            val isEmpty = epggg.isNullOrEmpty()
            if (!isEmpty && epggg != null) {
                // Sorting by start time makes the first unfinished entry the one on air.
                val epg = ArrayList(epggg).sortedBy { it.getStartTime() }
                var epgIndex = 0
                for (epgItem in epg) {

                    if (epgItem.getEndTime() > System.currentTimeMillis()) {
                        epgIndex++
                        if (epgIndex == 1) {
                            binding.layoutChannelInfo.txtNowTitle.text =
                                StringExtensions.safeText(epgItem.getProgrammeTitle())
                            binding.layoutChannelInfo.txtNowDesc.text =
                                StringExtensions.safeText(epgItem.getProgrammeDesc())
                        } else if (epgIndex == 2) {
                            binding.layoutChannelInfo.txtNextTitle.text =
                                StringExtensions.safeText(epgItem.getProgrammeTitle())
                            binding.layoutChannelInfo.txtNextDesc.text =
                                StringExtensions.safeText(epgItem.getProgrammeDesc())
                            // Stops once Next is filled, since later programmes aren't shown.
                            break
                        }
                    }
                }
                binding.layoutChannelInfo.groupChannelDesc.visibility =
                    if (epgIndex != 0) View.VISIBLE else View.GONE
            } else {
                binding.layoutChannelInfo.groupChannelDesc.visibility = View.GONE
            }

        }
        // When the ViewModel reports a tab that has data, the browse list for that tab is loaded
        // and a DASHBOARD event is recorded. Types other than the four tabs are ignored.
        viewModel.getStreamTypeWithItems().observe(this) { streamTypeFinal ->

            PurpleSDK.countly.recordEvent("DASHBOARD", streamTypeFinal.name)
            when (streamTypeFinal) {
                PSStreamType.LIVE -> {
                    viewModel.loadBrowse(PSStreamType.LIVE)
                }

                PSStreamType.VOD -> {
                    viewModel.loadBrowse(PSStreamType.VOD)
                }

                PSStreamType.SERIES -> {
                    viewModel.loadBrowse(PSStreamType.SERIES)
                }

                PSStreamType.CATCHUP -> {
                    viewModel.loadBrowse(PSStreamType.CATCHUP)
                }

                else -> {

                }
            }

        }

        // Handle empty list events from ViewModel
        viewModel.getStreamTypeWithoutItems().observe(this) { type ->
            when (type) {
                // Live with no data asks whether to fetch channels. Yes opens the fetch screen;
                // cancel does nothing.
                PSStreamType.LIVE -> {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.no_live_tv_found))
                        .withMessage(getString(R.string.do_you_want_to_get_live_tv))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.LIVE)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                }

                // Catch-up offers no fetch and only shows a toast.
                PSStreamType.CATCHUP -> {
                    val msg = getString(R.string.live_tv_catchup)
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }

                // Same prompt for movies, fetching VOD on yes.
                PSStreamType.VOD -> {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.movies))
                        .withMessage(getString(R.string.do_you_want_to_get_movies))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.VOD)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                }

                PSStreamType.SERIES -> {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.tv_shows))
                        .withMessage(getString(R.string.do_you_want_to_get_tv_shows))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.SERIES)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                }

                else -> {

                }
            }
        }
        // Each favourite change flips the flag on matching row items in place and rebinds the
        // position with payload 100. The result of map is discarded; only the setFavourite side
        // effect matters.
        favoriteDisposable = sessionManager.getFavouriteChanges().subscribe { model ->
            val findIndex = items.indexOf(model)
            when (model) {
                is LiveChannel -> items.map { if (it is LiveChannel && it == model) it.setFavourite(!it.getFavourite()) }
                is Vod -> items.map { if (it is Vod && it == model) it.setFavourite(!it.getFavourite()) }
                is Series -> items.map { if (it is Series && it == model) it.setFavourite(!it.getFavourite()) }
            }

            rowAdapter?.notifyItemChanged(findIndex, 100)
        }
    }

    /**
     * Runs once, from onCreate. Observers are registered before the first load. The tab is set to
     * LIVE and focus moved to its tile before the focus listeners are attached, so this first
     * focus doesn't schedule a second reload. addRowFragmentCurrent then loads the live row while
     * the loader shown here stays up until a result arrives. Layout rescaling is installed only
     * for premium users.
     */
    fun initUi() {
        AppPreferences.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)
        binding.bluePlayerView.visibility = View.VISIBLE
        playerView = binding.playerView
        if (sessionManager.isPremium()) setupLayoutListener()
        setupViews()
        showLoader()
        observeLiveState()
        AppConfig.setStreamType(PSStreamType.LIVE)
        binding.layoutLiveTv.requestFocus()
        addRowFragmentCurrent(AppConfig.getStreamType())
        setFocusListeners()
    }

    /**
     * Shows the remove-ads icon only when the session reports premium. It is called on every
     * resume, so a status change is picked up on return.
     */
    fun refreshPremiumUi() {
        binding.layoutHeader.imgHeaderRemoveAds.visibility =
            if (sessionManager.isPremium()) View.VISIBLE else View.GONE
    }

    /**
     * Controller visibility is not used; the controller stays hidden.
     */
    override fun onVisibilityChanged(visibility: Int) {}

    /**
     * Installs a one-shot layout listener. It removes itself on the first global layout, when real
     * sizes exist, then rescales tiles, icons, text and info panels with scaledHeight, scaledWidth
     * and the set helpers. Removing it first stops later layouts, such as the row-height change in
     * applyHeight, from applying the scaling again.
     */
    private fun setupLayoutListener() {
        val viewTreeObserver = binding.layoutMain.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.layoutMain.viewTreeObserver.removeOnGlobalLayoutListener(this)

                setScaledHeight(binding.bottomView, 140)
                setScaledHeight(binding.layoutMovie, 140)
                setScaledHeight(binding.layoutSeries, 140)

                setSize(binding.imgLiveTv, 75)
                setSize(binding.imgMovies, 75)
                setSize(binding.imgSeries, 75)
                setSize(binding.imgCatchUp, 75)

                setScaledTextSize(binding.btnLiveTv, 17)
                setScaledTextSize(binding.btnMovie, 17)
                setScaledTextSize(binding.btnSeries, 17)
                setScaledTextSize(binding.btnCatchUp, 17)

                var layoutParams = binding.layoutLiveTv.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = scaledHeight(130)
                layoutParams.marginStart = scaledWidth(30)
                layoutParams.bottomMargin = scaledHeight(50)
                binding.layoutLiveTv.layoutParams = layoutParams

                layoutParams = binding.layoutCatchUp.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = scaledHeight(140)
                layoutParams.marginEnd = scaledWidth(30)
                binding.layoutCatchUp.layoutParams = layoutParams

                // TextView sizes set with a bare float are in sp and are not scaled.
                binding.txtRowTitle.textSize = 13f
                layoutParams = binding.txtRowTitle.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = scaledWidth(30)
                binding.txtRowTitle.layoutParams = layoutParams

                layoutParams = binding.hgvRecentChannel.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = scaledWidth(20)
                binding.hgvRecentChannel.layoutParams = layoutParams

                binding.layoutChannelInfo.layoutContent.setPadding(0, scaledHeight(140), 0, 0)
                binding.layoutMovieInfo.layoutContent.setPadding(0, scaledHeight(140), 0, 0)

                layoutParams = binding.layoutChannelInfo.imgChannelLogo.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = scaledWidth(250)
                layoutParams.height = scaledHeight(130)
                layoutParams.marginStart = scaledWidth(30)
                binding.layoutChannelInfo.imgChannelLogo.layoutParams = layoutParams

                layoutParams = binding.layoutChannelInfo.txtActionTwo.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = scaledWidth(120)
                layoutParams.height = scaledHeight(45)
                layoutParams.topMargin = scaledHeight(30)
                binding.layoutChannelInfo.txtActionTwo.textSize = 11f
                binding.layoutChannelInfo.txtActionTwo.layoutParams = layoutParams

                layoutParams = binding.layoutChannelInfo.txtActionOne.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = scaledWidth(120)
                layoutParams.height = scaledHeight(45)
                layoutParams.topMargin = scaledHeight(20)
                binding.layoutChannelInfo.txtActionOne.textSize = 11f
                binding.layoutChannelInfo.txtActionOne.layoutParams = layoutParams

                setScaledTextSize(binding.layoutChannelInfo.txtChannelNo, 17)
                setScaledTextSize(binding.layoutChannelInfo.txtChannelName, 12)
                setScaledTextSize(binding.layoutChannelInfo.txtNowTitle, 10)
                setScaledTextSize(binding.layoutChannelInfo.txtNextTitle, 10)
                setScaledTextSize(binding.layoutChannelInfo.txtNowDesc, 8)
                setScaledTextSize(binding.layoutChannelInfo.txtNextDesc, 8)

                layoutParams = binding.layoutMovieInfo.txtMovieName.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = scaledWidth(30)
                binding.layoutMovieInfo.txtMovieName.textSize = 13f
                binding.layoutMovieInfo.txtMovieName.layoutParams = layoutParams

                setScaledTextSize(binding.layoutMovieInfo.txtDescriptionTv, 8)
                setScaledTextSize(binding.layoutMovieInfo.txtReleaseYearTv, 10)
                setScaledTextSize(binding.layoutMovieInfo.txtTypeTv, 10)
                setScaledTextSize(binding.layoutMovieInfo.txtDurationTv, 10)
            }
        })
    }

    /**
     * All four tiles share this activity as their focus and click listener.
     */
    private fun setFocusListeners() {
        binding.layoutLiveTv.onFocusChangeListener = this
        binding.layoutMovie.onFocusChangeListener = this
        binding.layoutSeries.onFocusChangeListener = this
        binding.layoutCatchUp.onFocusChangeListener = this
        binding.layoutLiveTv.setOnClickListener(this)
        binding.layoutMovie.setOnClickListener(this)
        binding.layoutSeries.setOnClickListener(this)
        binding.layoutCatchUp.setOnClickListener(this)
    }

    /**
     * Focus on a different tile switches the tab: it schedules a reload 500 ms later and then sets
     * AppConfig, so the reload reads the new tab. Focus on the tile of the current tab returns
     * early and changes nothing. Focus loss, and focus changes while paused, are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (hasFocus && resumed) {
            lastFocusTime = System.currentTimeMillis()
            if (v == binding.layoutLiveTv) {
                if (AppConfig.getStreamType() == PSStreamType.LIVE) return else scheduleRowRefresh()
                AppConfig.setStreamType(PSStreamType.LIVE)
                binding.layoutChannelInfo.groupChannelDesc.visibility = View.GONE
            } else if (v == binding.layoutMovie) {
                if (AppConfig.getStreamType() == PSStreamType.VOD) return else scheduleRowRefresh()
                AppConfig.setStreamType(PSStreamType.VOD)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE
                // Only the movie tile also rebinds the first row item at once, with payload 300.
                rowAdapter?.notifyItemChanged(
                    0,
                    300
                )
            } else if (v == binding.layoutSeries) {
                if (AppConfig.getStreamType() == PSStreamType.SERIES) return else scheduleRowRefresh()
                AppConfig.setStreamType(PSStreamType.SERIES)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE
            } else if (v == binding.layoutCatchUp) {
                if (AppConfig.getStreamType() == PSStreamType.CATCHUP) return else scheduleRowRefresh()
                AppConfig.setStreamType(PSStreamType.CATCHUP)
                binding.layoutChannelInfo.groupChannelDesc.visibility = View.GONE
            }
        }
    }

    /**
     * A click on the current tab's tile opens the full section, or offers to fetch data when the
     * row is empty. A click on another tile switches the tab directly and reloads the rows. Clicks
     * within 800 ms of a focus gain, or within 1000 ms of the last click or back press, are
     * dropped. Example: focus at t=0, a click at t=500 is dropped, and a click at t=900 counts if
     * nothing was accepted after t=-100.
     */
    override fun onClick(v: View?) {

        if (System.currentTimeMillis() - lastFocusTime < clickDebounceMs) return
        if (System.currentTimeMillis() - lastClickTime < 1000) return
        lastClickTime = System.currentTimeMillis()

        if (v == binding.layoutLiveTv) {
            if (AppConfig.getStreamType() == PSStreamType.LIVE) {
                if (items.size == 0 || items.isEmpty()) {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.no_live_tv_found))
                        .withMessage(getString(R.string.do_you_want_to_get_live_tv))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.LIVE)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                } else {
                    PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.LIVE.name)
                    startShowChannelDetailActivity(PSStreamType.LIVE)
                }
                return
            } else {
                AppConfig.setStreamType(PSStreamType.LIVE)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE
                // Switches the tab without the focus path, clears the items and reloads with the
                // loader after 500 ms.
                clearAndRefreshRows()
            }
        } else if (v == binding.layoutMovie) {
            if (AppConfig.getStreamType() == PSStreamType.VOD) {
                if (items.size == 0 || items.isEmpty()) {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.movies))
                        .withMessage(getString(R.string.do_you_want_to_get_movies))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.VOD)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                } else {
                    PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.VOD.name)
                    startShowDetailActivity(PSStreamType.VOD)
                }
                return
            } else {
                AppConfig.setStreamType(PSStreamType.VOD)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE

                clearAndRefreshRows()
            }
        } else if (v == binding.layoutSeries) {
            if (AppConfig.getStreamType() == PSStreamType.SERIES) {
                if (items.size == 0 || items.isEmpty()) {
                    CustomDialog.Builder()
                        .withTitle(getString(R.string.tv_shows))
                        .withMessage(getString(R.string.do_you_want_to_get_tv_shows))
                        .withPositiveButton(getString(R.string.yes)) {
                            fetchData(PSStreamType.SERIES)
                        }
                        .withNegativeButton(
                            getString(R.string.cancel)
                        ) { }.create(this)
                } else {
                    PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.SERIES.name)
                    startShowDetailActivity(PSStreamType.SERIES)
                }
                return
            } else {

                AppConfig.setStreamType(PSStreamType.SERIES)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE

                clearAndRefreshRows()
            }
        } else if (v == binding.layoutCatchUp) {
            if (AppConfig.getStreamType() == PSStreamType.CATCHUP) {
                if (items.size == 0 || items.isEmpty()) {

                    val msg = getString(R.string.live_tv_catchup)
                    showToast(msg)
                } else {
                    PurpleSDK.countly.recordEvent("DASHBOARD", PSStreamType.CATCHUP.name)
                    // Catch-up opened from the tile uses position 2, while row items use 1.
                    startCatchupDetailActivity(PSStreamType.CATCHUP, position = 2)
                }
                return
            } else {

                AppConfig.setStreamType(PSStreamType.CATCHUP)
                binding.layoutMovieInfo.groupMovieDesc.visibility = View.GONE

                clearAndRefreshRows()
            }
        }
    }

    /**
     * The binding must be inflated before initUi, which reads it throughout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding4.inflate(layoutInflater)
        setupAppLogo(binding.root)
        initUi()
    }

    /**
     * Shows the loader, clears the empty-state text and decides whether a daily refresh applies.
     * Live, catch-up and EPG refresh if either the channel or the guide daily setting is on,
     * movies and series follow their own settings, and other types never refresh. The flag comes
     * from the parameter, but checkRefreshFetch receives the tab from AppConfig.
     */
    internal fun addRowFragment(streamType: PSStreamType) {
        AppLogger.logDebug(
            "DashboardActivity|addRowFragment >>  " + " streamType=" + streamType
        )
        showLoader()
        binding.txtDashNoData.visibility = View.GONE
        binding.txtDashNoData.text = ""
        var needRefresh = false

        when (streamType) {
            PSStreamType.LIVE,
            PSStreamType.CATCHUP,
            PSStreamType.EPG -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppConfig.getDefault()
                ) || AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.getDefault()
                )
            }

            PSStreamType.VOD -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_MOVIES_DAILY,
                    AppConfig.getDefault()
                )
            }

            PSStreamType.SERIES -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_SHOWS_DAILY, AppConfig.getDefault()
                )
            }

            else -> {
                needRefresh = false
            }
        }
        checkRefreshFetch(
            needRefresh, AppConfig.getStreamType()
        )

    }

    /**
     * Makes the same refresh decision as addRowFragment but doesn't show the loader. It ends in
     * checkRefreshFetchAlt, which loads the featured row instead of browse when no refresh is due.
     * Used at start-up and by the debounced rowRunnable.
     */
    private fun addRowFragmentCurrent(streamType: PSStreamType) {
        AppLogger.logDebug(
            "DashboardActivity|addRowFragment >>  " + " streamType=" + streamType
        )
        binding.txtDashNoData.visibility = View.GONE
        binding.txtDashNoData.text = ""
        var needRefresh = false

        when (streamType) {
            PSStreamType.LIVE,
            PSStreamType.CATCHUP,
            PSStreamType.EPG -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_CHANNELS_DAILY, AppConfig.getDefault()
                ) || AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.getDefault()
                )
            }

            PSStreamType.VOD -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_MOVIES_DAILY,
                    AppConfig.getDefault()
                )
            }

            PSStreamType.SERIES -> {
                needRefresh = AppPreferences.getBoolean(
                    PrefKey.KEY_REFRESH_SHOWS_DAILY, AppConfig.getDefault()
                )
            }

            else -> {
                needRefresh = false
            }
        }
        checkRefreshFetchAlt(
            needRefresh, AppConfig.getStreamType()
        )

    }

    /**
     * Builds the request for the fetch screen, marked as coming from main and from the dashboard.
     * With isM3u the media type becomes M3U and the current playlist's domain URL is added.
     * Launching through streamLauncher makes the return reload the featured row.
     */
    private fun fetchData(
        streamType: PSStreamType,
        isM3u: Boolean = false,
        isRefreshEPG: Boolean = false
    ) {
        val fetchDataModel = FetchDataModel()
        fetchDataModel.setFromMain(true)
        fetchDataModel.setFromDashboard(true)
        fetchDataModel.setRefreshEpg(isRefreshEPG)
        fetchDataModel.setMediaType(streamType.toString())
        if (isM3u) {
            fetchDataModel.setM3u(true)
            fetchDataModel.setMediaType(PSStreamType.M3U.toString())
            fetchDataModel.setM3uUrl(sessionManager.getCurrentPlaylist().domainUrl)
        }
        startFetchDataActivity(fetchDataModel, false, streamLauncher)
    }

    /**
     * Cancels a pending preview load, marks the screen as not resumed and pauses playback. The
     * player itself is kept until onStop.
     */
    override fun onPause() {
        super.onPause()
        loadHandler.removeCallbacks(loadRunnable)
        resumed = false
        exoPlayer?.playWhenReady = false
    }

    /**
     * Reschedules the BluePlayer setup 10 s ahead, first removing any earlier post so repeated
     * resumes don't stack. It then emits false on the session's state subject, marks the screen
     * resumed and updates the premium UI.
     */
    override fun onResume() {
        super.onResume()

        if (!AppChecks.isDebug(PlayerUtils.getPlatformTag())) {
            bluePlayerHandler.removeCallbacks(bluePlayerRunnable)
            bluePlayerHandler.postDelayed(bluePlayerRunnable, 10000)
        }
        sessionManager.getStateSubject().onNext(false)

        resumed = true
        refreshPremiumUi()
    }

    /**
     * Releases the preview player and BluePlayer when the screen is hidden. A new preview starts
     * only when an item is highlighted again. stopPlayback then fades the cover back in.
     */
    override fun onStop() {
        playerView?.let {
            it.onPause()
            exoPlayer?.release()
            exoPlayer = null
            trackSelector = null
        }
        stopPlayback()
        bluePlayerHandler.removeCallbacks(bluePlayerRunnable)
        bluePlayer?.onRelease()
        super.onStop()
    }


    /**
     * Compares year and day of year in the default time zone. Example: 23:59 and 00:01 the next
     * day give different days of year, so the result is false even though the times are two
     * minutes apart.
     */
    private fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
        val calendar2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Builds the preview URL for the highlighted item. Live channels use the stream-format
     * setting, with "ts" as default, and movies use their container extension and the stored
     * movieInfo. Anything else, series included, yields an empty URL and no preview. A non-empty
     * URL replaces any running player.
     */
    private fun loadStreamUrl() {
        streamUrl = when (selectedItem) {
            is LiveChannel -> PurpleSDK.getLiveTvUrl(
                (selectedItem as LiveChannel).getStreamId(),
                AppPreferences.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
            )

            is Vod -> {
                val diff = (selectedItem as Vod).getContainerExtension()
                PurpleSDK.getMovieUrl((selectedItem as Vod).getStreamId(), diff, movieInfo)
            }

            else -> {
                ""
            }
        }
        if (!streamUrl.isNullOrEmpty()) {
            val headers = HashMap<String, String>()
            val userAgent = "demotv"
            headers["User-Agent"] = userAgent
            if (streamUrl != null) {
                stopPlayback()
                startPlayback()
            }
            // Set after startPlayback returns, so this zoom and crop mode overrides the
            // SCALE_TO_FIT applied in prepareAndSeek.
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
    }

    /**
     * While paused, every key is consumed. Back is debounced with the shared lastClickTime and
     * always opens the exit dialog instead of finishing. Other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!resumed) return true

        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - lastClickTime < 1000) return true
                lastClickTime = System.currentTimeMillis()
                showExitDialog()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears the row data and reloads with the loader after 500 ms.
     */
    private fun clearAndRefreshRows() {
        items.clear()
        changeBottomListContent()

    }

    /**
     * Debounced reload: each call cancels the pending one, so several quick focus moves cause one
     * reload, 500 ms after the last move.
     */
    private fun scheduleRowRefresh() {
        items.clear()
        rowHandler.removeCallbacks(rowRunnable)
        rowHandler.postDelayed(rowRunnable, 500)
    }

    /**
     * Builds a fresh player for the highlighted item. The user agent is the item's own, trimmed,
     * or a fixed fallback. The player gets a new track selector with default parameters, a media
     * source factory over PlayerUtils' data source, and default audio attributes with audio focus
     * handling. It is bound to the view with the controller off. Calling prepare here finds no
     * media item; prepareAndSeek sets one and prepares again.
     */
    fun initPlayer() {
        playerView?.setControllerVisibilityListener(this)
        val renderersFactory = createRenderersFactory()
        val headers = HashMap<String, String>()
        val userAgent: String?

        // The remote config names no online header, so the per-item user agent is used. A null
        // or empty agent adds nothing.
        run {
            userAgent = when (selectedItem) {
                is LiveChannel -> (selectedItem as LiveChannel).getUserAgent()
                is Vod -> (selectedItem as Vod).getUserAgent()
                is Series -> (selectedItem as Series).getUserAgent()
                else -> null
            }
            if (userAgent != null && userAgent.isNotEmpty()) {
                // Trimming with it <= ' ' strips spaces and control characters from both ends.
                headers["User-Agent"] = userAgent.trim { it <= ' ' }
            }
        }

        val userAgent1 = if (headers.containsKey("User-Agent")) headers["User-Agent"]
        else "Demo EXO Player"

        trackSelector = DefaultTrackSelector(this)
        trackSelectorParameters = DefaultTrackSelector.Parameters.Builder(this).build()
        // The !! holds because both values were assigned just above.
        trackSelector!!.setParameters(trackSelectorParameters!!)

        val dataSourceFactory = PlayerUtils.makeDataSource(this, userAgent1)
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        exoPlayer = ExoPlayer.Builder(this, renderersFactory)
            .setMediaSourceFactory(mediaSourceFactory)
            .setTrackSelector(trackSelector!!)
            .build()

        // Each new player gets its own listener instance.
        exoPlayer?.addListener(PlayerEventListener())

        exoPlayer?.setAudioAttributes(AudioAttributes.DEFAULT, true)
        playerView?.player = exoPlayer
        // The view only shows video: the controller is turned off and hidden.
        playerView?.useController = false
        playerView?.hideController()
        playerView?.player?.prepare()
    }

    /**
     * Extension renderers are enabled but ordered after the built-in renderers of the same type.
     */
    fun createRenderersFactory(): RenderersFactory {
        return DefaultRenderersFactory(this).setExtensionRendererMode(
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        )
    }

    /**
     * Declared inner so it can reach the binding, the player view and the retry counter.
     */
    inner class PlayerEventListener : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            playerView?.hideController()
        }

        override fun onPlaybackStateChanged(playbackState: Int) {

            // Once frames are ready, the backdrop is reset and the cover over the video fades out
            // over 800 ms; stopPlayback fades it back in.
            if (playbackState == Player.STATE_READY) {
                animator.loadImage(binding.imgBackdrop, "", R.drawable.default_backdrop)
                binding.viewPlayerCover.animate().alpha(0f).setDuration(800)
            }
        }

        /**
         * Re-prepares the same player after an error while retryCount is at most maxRetries.
         * Counts 1 to 5 give five retries, and the sixth error leaves the player stopped with the
         * controller hidden.
         */
        override fun onPlayerError(error: PlaybackException) {
            if (retryCount <= maxRetries) {
                retryCount++
                playerView?.hideController()
                exoPlayer?.prepare()
            } else {
                playerView?.hideController()
            }
        }


    }

    /**
     * Waits 500 ms in a coroutine tied to the activity's lifecycle, so it is cancelled on destroy.
     * It then runs addRowFragment on the main thread for the tab current at that moment. Unlike
     * scheduleRowRefresh, repeated calls are not collapsed.
     */
    private fun changeBottomListContent() {
        lifecycleScope.launch {
            delay(500)
            withContext(Dispatchers.Main) { addRowFragment(AppConfig.getStreamType()) }
        }
    }

    /**
     * Needs initPlayer to have run first. It infers the content type from the URL and sets the
     * matching adaptive MIME type, which media3 leaves null for progressive streams. It then
     * resets the position, starts playback and prepares. Movies then seek to a random offset.
     */
    private fun prepareAndSeek() {

        exoPlayer?.let { player ->
            val uri = Uri.parse(streamUrl)
            val sourceName = t0_2.getAdaptiveMimeTypeForContentType(t0_2.inferContentType(uri))
            val mediaItem =
                MediaItem.Builder()
                    .setUri(uri)
                    .setMediaMetadata(MediaMetadata.Builder().setTitle("tesss").build())
                    .setMimeType(sourceName).build()


            // Passing true resets the position to the start of the new item.
            player.setMediaItem(mediaItem, true)
            player.playWhenReady = true
            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            player.prepare()
            playerView?.hideController()
            exoPlayer?.let {
                if (selectedItem is Vod) {
                    // Starts VOD previews at a random position between 5 and 15 minutes
                    val random = (300000..900000).random()
                    it.seekTo(random.toLong())
                }
            }
        }
    }

    /**
     * Always rebuilds the player before loading the URL, since stopPlayback releases it.
     */
    private fun startPlayback() {
        initPlayer()
        prepareAndSeek()
    }

    /**
     * Covers the video over 500 ms and releases the player. When no player exists, only the cover
     * animates.
     */
    private fun stopPlayback() {
        binding.viewPlayerCover.animate().alpha(1f).setDuration(500)
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Stops the preview before the activity finishes and drops the view reference.
     */
    override fun finish() {
        stopPlayback()
        playerView = null
        super.finish()
    }

    /**
     * Disposes both subscriptions and cancels the delayed row, details and URL jobs so that none
     * of them runs after the views are gone.
     */
    override fun onDestroy() {
        favoriteDisposable?.dispose()
        favoriteDisposable = null

        refreshDisposable?.dispose()
        refreshDisposable = null

        rowHandler.removeCallbacks(rowRunnable)
        playHandler.removeCallbacks(playRunnable)
        loadHandler.removeCallbacks(loadRunnable)

        stopPlayback()
        playerView = null
        super.onDestroy()
    }

    /**
     * With a refresh due, asks the SDK for the stream type's last refresh record. A record at
     * least 24 hours old hides the loader and opens the fetch screen; the guide is refreshed too
     * when the type is LIVE and the guide setting is on. A newer or missing record loads the
     * featured row. With no refresh due, the browse row loads. EPG is turned into LIVE before any
     * load.
     */
    private fun checkRefreshFetch(needRefresh: Boolean, streamType: PSStreamType) {
        AppLogger.logDebug(
            "DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh" + "   streamType=$streamType"
        )
        if (needRefresh) {
            PurpleSDK.db.refreshData()
                .isRefreshModelAvailable(streamType) { refreshStreams ->
                    AppLogger.logDebug("DashboardActivity|checkIfNeedToRefresh >> updated=$refreshStreams")
                    if (refreshStreams != null && refreshStreams.getUpdated_at() + 86400000 <= System.currentTimeMillis()) {
                        // Posted to the UI thread because the SDK callback may arrive on another
                        // thread.
                        runOnUiThread { hideLoader() }
                        fetchData(
                            streamType,
                            isRefreshEPG = streamType == PSStreamType.LIVE && AppPreferences.getBoolean(
                                PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.getDefault()
                            )
                        )
                    } else {
                        viewModel.loadFeatured(
                            if (streamType == PSStreamType.EPG)
                                PSStreamType.LIVE
                            else streamType
                        )
                    }
                }

        } else {
            viewModel.loadBrowse(
                if (streamType == PSStreamType.EPG)
                    PSStreamType.LIVE
                else streamType
            )
        }
    }

    /**
     * Same as checkRefreshFetch, except that fetching leaves the loader as it is and the featured
     * row, not browse, loads when no refresh is due. Example: movies tab with the daily movie
     * refresh off leads to loadFeatured(VOD).
     */
    private fun checkRefreshFetchAlt(needRefresh: Boolean, streamType: PSStreamType) {
        AppLogger.logDebug(
            "DashboardActivity|checkIfNeedToRefresh >> needRefresh=$needRefresh" + "   streamType=$streamType"
        )
        if (needRefresh) {
            PurpleSDK.db.refreshData()
                .isRefreshModelAvailable(streamType) { refreshStreams ->
                    AppLogger.logDebug("DashboardActivity|checkIfNeedToRefresh >> updated=$refreshStreams")
                    if (refreshStreams != null && refreshStreams.getUpdated_at() + 86400000 <= System.currentTimeMillis()) {
                        fetchData(
                            streamType,
                            isRefreshEPG = streamType == PSStreamType.LIVE && AppPreferences.getBoolean(
                                PrefKey.KEY_REFRESH_TV_GUIDE_DAILY, AppConfig.getDefault()
                            )
                        )
                    } else {
                        viewModel.loadFeatured(
                            if (streamType == PSStreamType.EPG)
                                PSStreamType.LIVE
                            else streamType
                        )
                    }
                }

        } else {
            viewModel.loadFeatured(
                if (streamType == PSStreamType.EPG)
                    PSStreamType.LIVE
                else streamType
            )
        }
    }

}
