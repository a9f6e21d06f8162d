/*
 * Shows a detail screen for one movie or live channel chosen on an earlier screen, taking the item
 * from the shared AppData.selectedItem and the ID and stream type from intent extras. onCreate
 * settles the stream type first, because every later step (binding, favourite lookup, URL
 * building, playback) branches on it and casts item to Vod or LiveChannel to match. The screen
 * first binds the fields the item already carries, then for movies binds again once the view model
 * emits media info, which also dismisses the progress dialog and feeds the movie URLs. Favourite
 * state is held in isFavourite, filled from the local database, toggled only on a successful SDK
 * update, and announced on EventBus. Related movies from the same category come from the view
 * model and go into one of two grid views chosen by device type.
 */
package com.alletec.player.presentation.details.movie_detail

import prefs.PrefKey
import viewmodel.MovieDetailViewModel
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import extensions.addGridSpacing
import extensions.contextDpToPx
import extensions.formatLabelValue
import extensions.formatRating
import extensions.launchVODMovieDetailActivity
import extensions.loadUrlPlaceholder
import extensions.setOnSafeClickListener
import extensions.setRecyclerColumns
import extensions.setupGridColumns
import extensions.showToast
import extensions.startPlayerActivity
import base.BaseActivity
import app.ui.binding.MovieDetailsBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.PlayerModel
import com.alletec.player.presentation.movie_series_list.MovieSeriesListAdapter
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class VODMovieDetailActivity : BaseActivity() {

    private lateinit var binding: MovieDetailsBinding

    val viewModel: MovieDetailViewModel by viewModel()

    /**
     * Holds a Vod when streamType is VOD and a LiveChannel otherwise; later code casts it back on
     * that same test, so the two must always agree.
     */
    private var item: BaseModel? = null

    private var adapter: MovieSeriesListAdapter? = null

    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * Stays null until the view model emits; until then movie URLs are built without it and the
     * plot handed to the player is null.
     */
    private var mediaInfo: MediaInfoModel? = null
    /**
     * Key for the favourite lookups and updates and for the URL given to an outside player.
     */
    private var movieId: String = ""
    /**
     * Stays VOD when no STREAM_TYPE extra is passed, which is how launchDetail's re-launch opens a
     * related movie.
     */
    private var streamType: PSStreamType = PSStreamType.VOD
    private var selectedPosition = -1
    private var isFavourite = false

    /**
     * Column count for the related grid, set in loadDetails (5 on tablets, 6 otherwise) and also
     * passed to loadRelated.
     */
    private var spanCount : Int = 0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = MovieDetailsBinding.inflate(layoutInflater)
        setupAppLogo(binding.getRoot())

        // Initialize the movie ID
        if (intent != null) {
            // If MOVIE_ID is absent, getString returns null and toString turns it into the text
            // "null", so movieId is never Kotlin-null.
            val extras = intent.getExtras()
            if (extras != null) {
                movieId = extras.getString("MOVIE_ID").toString()
                // The extra is read only when present, so a missing STREAM_TYPE keeps the VOD
                // default instead of failing the cast.
                if (extras.getSerializable("STREAM_TYPE") != null) {
                    streamType = intent?.getSerializableExtra("STREAM_TYPE") as PSStreamType
                }
            }
        }

        // The cast throws ClassCastException if the stored item's class does not match streamType;
        // non-VOD items also hide the headings, season name and bottom layout.
        item = if (streamType == PSStreamType.VOD) {
            AppData.instance.selectedItem as Vod
        } else {
            binding.headings.visibility = View.GONE
            binding.seasonname.visibility = View.GONE
            binding.bottomlayout.visibility = View.GONE
            AppData.instance.selectedItem as LiveChannel
        }

        connectionInfo = PurpleSDK.getConnection()
        // loadDetails starts the view-model loads before observers are registered; LiveData still
        // hands over its latest value once the activity is started, so results arriving in between
        // are not lost.
        loadDetails()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.imgBack.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Hands the stream to another app through ACTION_VIEW with a video MIME type, letting the
        // user pick one from a chooser.
        binding.playas.setOnSafeClickListener {
            // open intent for video type
            val intent = Intent(Intent.ACTION_VIEW)
            // Live entries play the channel URL (for M3U the ID is already that URL). Everything
            // else builds a movie URL from the ID, the container extension and any loaded media info.
            val playUrl = if (streamType == PSStreamType.LIVE) {
                PurpleSDK.getLiveTvUrl(movieId, null)
            } else {
                PurpleSDK.getMovieUrl(movieId, (item as Vod).containerExtension, mediaInfo)
            }
            intent.setDataAndType(Uri.parse(playUrl), "video/*")

            // Verify that there is an app available to handle this intent
            val installedApps =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (app in installedApps) {
                if ("com.amazon.dummy.gallery" == app.activityInfo.packageName) {
                    showToast(
                        getString(R.string.no_app_found)
                    )
                }
            }
            // The chooser opens whenever at least one activity matches the intent; an empty match
            // list only shows the no-app toast.
            if (installedApps.isNotEmpty()) {
                startActivity(Intent.createChooser(intent, "Complete action using"))
            } else {
                showToast(
                    getString(R.string.no_app_found)
                )
            }
        }
        // Requests the opposite of the current state; isFavourite flips only in the success
        // callback, so on error the icon redraws the unchanged state while the event is still
        // published.
        binding.fav.setOnSafeClickListener {
            // Live channels use the LIVE_TV content type and event type "LIVE"; every other stream
            // type uses MOVIE and "VOD".
            if (streamType == PSStreamType.LIVE) {
                PurpleSDK.updateFavourite()
                    .setRequiredParams(PSContentType.LIVE_TV, movieId, !isFavourite)
                    .onSuccessResponse { content, msg ->
                        isFavourite = !isFavourite
                        updateFavouriteIcon()
                        publishFavouriteEvent("LIVE")
                    }
                    .onErrorResponse {
                        updateFavouriteIcon()
                        publishFavouriteEvent("LIVE")
                    }
                    .execute()
            } else {
                PurpleSDK.updateFavourite()
                    .setRequiredParams(PSContentType.MOVIE, movieId, !isFavourite)
                    .onSuccessResponse { content, msg ->
                        isFavourite = !isFavourite
                        updateFavouriteIcon()
                        publishFavouriteEvent("VOD")
                    }
                    .onErrorResponse {
                        updateFavouriteIcon()
                        publishFavouriteEvent("VOD")
                    }
                    .execute()
            }
        }
        // Both branches fill PlayerModel with name, URL, user agent, the player picked in settings
        // (the built-in ExoPlayer name when none is stored), a section title and the plot; live
        // reads the live-TV player setting, movies the movie one.
        binding.play.setOnSafeClickListener {
            // A live item plays its channel URL (for M3U playlists the stream ID is that URL).
            if (streamType == PSStreamType.LIVE) {
                val liveChannel = item as (LiveChannel)
                val playerModel = PlayerModel(
                    liveChannel.getName(),
                    PurpleSDK.getLiveTvUrl(liveChannel.getStreamId(), null),
                    liveChannel.getUserAgent(),
                    AppPreferences.getString(
                        PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                        AppConfig.getBuiltinExoPlayerName()
                    ),
                    resources.getString(R.string.live_tv),
                    mediaInfo?.getPlot()
                )
                startPlayerActivity(
                    this@VODMovieDetailActivity,
                    PSStreamType.VOD.toString(),
                    liveChannel,
                    playerModel,
                    liveChannel.getStreamId() ?: "",
                    0
                )
            } else {
                val vod = item as Vod
                val playerModel = PlayerModel(
                    vod.getName(),
                    PurpleSDK.getMovieUrl(vod.streamId, vod.containerExtension, mediaInfo),
                    vod.userAgent,
                    AppPreferences.getString(
                        PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                        AppConfig.getBuiltinExoPlayerName()
                    ),
                    resources.getString(R.string.movies),
                    mediaInfo?.getPlot()
                )
                // A null stream ID is passed as an empty string.
                startPlayerActivity(
                    this@VODMovieDetailActivity,
                    PSStreamType.VOD.toString(),
                    vod,
                    playerModel,
                    vod.streamId.orEmpty(),
                    0
                )
            }
        }
    }

    /**
     * Shows the progress dialog, binds the item's own fields with no media info, then reads
     * favourite state from the local database and, for movies, asks the view model for related
     * items.
     */
    private fun loadDetails() {
        vodShowProgressDialog()
        // For example, a tablet gets 5 related columns and a phone 6.
        spanCount = if(sessionManager.isTablet()) 5 else 6;
        // Load movie details
        if (streamType == PSStreamType.LIVE) {
            val liveChannel = item as (LiveChannel)
            bindLiveChannel(liveChannel, null)
        }else{
            val vod = item as Vod
            bindVod(vod, null)
        }

        // Only the live branch dismisses the progress dialog here. Otherwise dismissal is left to
        // the mediaInfoLiveData observer.
        if (streamType == PSStreamType.LIVE) {
            // The database answer arrives in a callback, so the label may briefly show the
            // not-favourite text before it is corrected.
            PurpleSDK.getDb()
                .liveTv()
                .isFavourite(movieId) { isFav ->
                    isFavourite = isFav
                    updateFavouriteIcon()
                }
            dismissProgressDialog()
        } else {
            // Check if movie is a favourite
            PurpleSDK.getDb()
                .vod()
                .isFavourite(movieId) { isFav ->
                isFavourite = isFav
                updateFavouriteIcon()
            }

            viewModel.checkFavourite(movieId)

            // Load related movies from the same category
            val vod = item as Vod
            // With a null category ID no related-items request is made here.
            vod.categoryId?.let { categoryId ->
                viewModel.loadRelated(categoryId,spanCount)
            }
        }
    }

    /**
     * Registers the two observers that finish loading for movies; both are tied to this activity's
     * lifecycle.
     */
    private fun observeViewModel() {
        // Observe movie details from ViewModel
        viewModel.mediaInfoLiveData.observe(this@VODMovieDetailActivity) { movie ->
            this.mediaInfo = movie
            // Also stores the media info in the shared AppData store, beside this screen's own
            // copy.
            AppData.instance.setMediaInfo(mediaInfo)
            // Dismisses the dialog even when the emitted value is null; a rebind happens only for
            // a non-null value.
            dismissProgressDialog()
            mediaInfo?.let { info ->
                bindVod(item as Vod, info)
            }
        }
        // Observe related movies
        viewModel.relatedItems.observe(this) { relatedMovies ->
            setupRelatedList(ArrayList(relatedMovies));
        }
    }

    /**
     * Launch detail activity for the selected movie
     */
    fun launchDetail(selectedMovie: BaseModel) {

        // Must be set before launching, since the new screen reads selectedItem in onCreate; only
        // MOVIE_ID is passed, so it opens as VOD.
        AppData.instance.selectedItem = selectedMovie
        launchVODMovieDetailActivity(this@VODMovieDetailActivity) {
            putExtra("MOVIE_ID", (selectedMovie as Vod).streamId)
        }

    }

    /**
     * Update the favourite icon based on current state
     */
    fun updateFavouriteIcon() {
        // Label and icon change together: favourite shows the remove text with ivFav visible,
        // otherwise the add text with ivFav gone.
        binding.fav.text = if (isFavourite) {
            resources.getString(R.string.remove_from_favourite)
        } else {
            resources.getString(R.string.add_to_favourite)
        }
        binding.ivFav.visibility = if (isFavourite) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Setup the related movies list
     */
    fun setupRelatedList(similarList: ArrayList<BaseModel>) {
        // A new adapter is built on every emission of relatedItems; selecting an item records its
        // position, clicking it opens its detail screen.
        adapter = MovieSeriesListAdapter(
            false,
            similarList,
            { position: Int, item: BaseModel -> this.selectedPosition = position },
            { item: BaseModel -> this.launchDetail(item) }
        ) { _: View, _: BaseModel -> }

        AppLogger.logErrorWithTag(
            TAG,
            "setObserver >> category set adapter"
        )
        // Tablets show relatedmobile and hide related; other devices do the reverse, so only one
        // list is visible at a time.
        if (sessionManager.isTablet()) {
            binding.relatedmobile.visibility = View.VISIBLE
            binding.related.visibility = View.GONE
        } else {
            binding.relatedmobile.visibility = View.GONE
            binding.related.visibility = View.VISIBLE
        }
        if (sessionManager.isTablet()) {

            // The tablet list gets spanCount columns plus equal horizontal and vertical spacing
            // from related_list_spacing, converted through contextDpToPx.
            binding.relatedmobile.setRecyclerColumns(spanCount)
            binding.relatedmobile.addGridSpacing(
                spanCount,
                contextDpToPx(resources.getDimension(R.dimen.related_list_spacing)),
                contextDpToPx(resources.getDimension(R.dimen.related_list_spacing))
            )
            binding.relatedmobile.adapter = adapter
        } else {
            // The phone grid takes its columns from setupGridColumns and the same
            // related_grid_spacing value for both directions.
            setupGridColumns(binding.related, spanCount)
            binding.related.setVerticalSpacing(
                contextDpToPx(
                    resources.getDimension(R.dimen.related_grid_spacing)
                )
            )
            binding.related.setHorizontalSpacing(
                contextDpToPx(
                    resources.getDimension(R.dimen.related_grid_spacing)
                )
            )
            binding.related.adapter = adapter
        }
    }

    /**
     * Media info takes precedence; when present all text comes from it and only the cover still
     * uses the vod's streamIcon. ratingText shows the plot line, titleText the cast, yearText the
     * director and durationText the genre.
     */
    fun bindVod(vod: Vod?, mediaInfoModel: MediaInfoModel?) {
        if (mediaInfoModel != null) {
            binding.cover.loadUrlPlaceholder(
                vod?.streamIcon,
                R.drawable.cover_placeholder,
                R.drawable.cover_placeholder)
            binding.descriptionText.text = mediaInfoModel.name
            binding.rating.rating = formatRating(mediaInfoModel.rating).toFloat()
            binding.ratingText.text =
                formatLabelValue(getString(R.string.plot), mediaInfoModel.plot ?: getString(R.string.not_available))
            binding.titleText.text =
                formatLabelValue(getString(R.string.cast), mediaInfoModel.casts ?: getString(R.string.not_available))
            binding.yearText.text =
                formatLabelValue(getString(R.string.director), mediaInfoModel.director ?: getString(R.string.not_available))
            binding.durationText.text =
                formatLabelValue(getString(R.string.genre), mediaInfoModel.genre ?: getString(R.string.not_available))
        } else if (vod != null) {
            // Without media info, plot and cast show the not-available text, the director line
            // shows vod.directSource and the genre line vod.genre.
            binding.cover.loadUrlPlaceholder(
                vod.streamIcon,
                R.drawable.cover_placeholder,
                R.drawable.cover_placeholder)
            binding.descriptionText.text = vod.name
            binding.rating.rating = formatRating(vod.rating).toFloat()
            binding.ratingText.text =
                formatLabelValue(getString(R.string.plot), getString(R.string.not_available))
            binding.titleText.text =
                formatLabelValue(getString(R.string.cast), getString(R.string.not_available))
            binding.yearText.text =
                formatLabelValue(getString(R.string.director), vod.directSource ?: getString(R.string.not_available))
            binding.durationText.text =
                formatLabelValue(getString(R.string.genre), vod.genre ?: getString(R.string.not_available))
        }
    }

    /**
     * Only loadDetails calls this, always with null media info, so in the shown code only the
     * channel branch runs.
     */
    fun bindLiveChannel(liveChannel: LiveChannel?, mediaInfoModel: MediaInfoModel?) {
        if (mediaInfoModel != null) {
            // With media info the cover uses backdrop_path instead of the channel icon.
            binding.cover.loadUrlPlaceholder(
                mediaInfoModel.backdrop_path,
                R.drawable.cover_placeholder,
                R.drawable.cover_placeholder)
            binding.descriptionText.text = mediaInfoModel.name
            binding.rating.rating = formatRating(mediaInfoModel.rating).toFloat()
            binding.ratingText.text =
                formatLabelValue(getString(R.string.plot), mediaInfoModel.plot ?: getString(R.string.not_available))
            binding.titleText.text =
                formatLabelValue(getString(R.string.cast), mediaInfoModel.casts ?: getString(R.string.not_available))
            binding.yearText.text =
                formatLabelValue(getString(R.string.director), mediaInfoModel.director ?: getString(R.string.not_available))
            binding.durationText.text =
                formatLabelValue(getString(R.string.genre), mediaInfoModel.genre ?: getString(R.string.not_available))
        } else if (liveChannel != null) {
            binding.cover.loadUrlPlaceholder(
                liveChannel.streamIcon,
                R.drawable.cover_placeholder,
                R.drawable.cover_placeholder)
            binding.descriptionText.text = liveChannel.name
            // The rating bar is hidden here, and neither bind method sets it visible again.
            binding.rating.visibility = View.GONE
            binding.ratingText.text =
                formatLabelValue(getString(R.string.plot), getString(R.string.not_available))
            binding.titleText.text =
                formatLabelValue(getString(R.string.cast), getString(R.string.not_available))
            binding.yearText.text =
                formatLabelValue(getString(R.string.director), liveChannel.directSource ?: getString(R.string.not_available))
            binding.durationText.text =
                formatLabelValue(getString(R.string.genre), getString(R.string.not_available))
        }
    }

    /**
     * Sends a Bundle with EVENT_BUS_FAV_UPDATED set to true and EVENT_BUS_FAV_TYPE holding "LIVE"
     * or "VOD".
     */
    fun publishFavouriteEvent(favType: String) {
        val extras = Bundle()
        extras.putBoolean("EVENT_BUS_FAV_UPDATED", true)
        extras.putString("EVENT_BUS_FAV_TYPE", favType)
        EventBus.publish(extras)
    }
}
