/*
 * Drives a browse-and-detail screen for movies or series, chosen by the STREAM_TYPE extra: a
 * category selector, a paged item grid, and a detail pane with favorites, playback, trailer and,
 * for series, season and episode rows. Loaded categories get three fixed entries prepended,
 * navigateToItem picks one, and a debounced refresh resets paging and requests a count whose
 * handler asks for 300-item pages. Selecting an item fills the pane and, after a 700 ms debounce,
 * loads full details. Paging counters, currentItems, allItems, selectedModel, categoryId and the
 * lock and refresh flags are shared across these LiveData callbacks.
 */
package com.alletec.player.presentation.show_detail

import adapters.ChannelListAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.presentation.shared.viewmodels.LibraryViewModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import app.ui.binding.ScreenBinding
import dialog.TwoButtonDialog
import dialogs.ItemPickerDialog
import app.series.episodes.EpisodeAdapter
import extensions.displayText
import extensions.formatCategoryName
import extensions.formatDuration
import extensions.formatGenre
import extensions.formatRating
import extensions.scaledHeight
import extensions.scaledWidth
import extensions.setScaledHeight
import extensions.setScaledPadding
import extensions.setScaledTextSize
import extensions.setupHorizontalGrid
import extensions.setupVerticalGrid
import extensions.showToast
import extensions.startPlayerActivity
import extensions.startSeriesDetailActivity
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefKey
import ui.seasons.SeasonAdapter

/**
 * The activity is its own click and focus listener, so one onClick dispatches on the clicked view
 * for every button registered in setupClickListeners.
 */
class ShowDetailActivity :
    BaseActivity(),
    View.OnClickListener,
    View.OnFocusChangeListener {

    private lateinit var binding: ScreenBinding
    /**
     * Holds the parental-behaviour subscription from subscribeParentalBehaviour. Both finish and
     * onDestroy dispose and null it, so the second release does nothing.
     */
    private var disposable: Disposable? = null
    /**
     * Recreated by setupChannelList for every first page or empty result. Later pages are appended
     * to its channelList instead.
     */
    private var channelAdapter: ChannelListAdapter? = null
    private var seasonAdapter: SeasonAdapter? = null
    private var episodeAdapter: EpisodeAdapter? = null
    /**
     * The item whose details the pane shows. It is read when loadSelectedDetail runs, and by Watch
     * Now, the favorite toggle and episode playback. onChannelClicked compares against it to
     * ignore a repeat selection of the same item.
     */
    var selectedModel:BaseModel?=null
    private val viewModel: LibraryViewModel by viewModel()
    /**
     * Stays VOD until onCreate reads STREAM_TYPE. Every VOD-versus-SERIES branch in this class
     * reads it.
     */
    var streamType:PSStreamType =PSStreamType.VOD
    /**
     * Holds either a real category id or one of the literal titles "All", "Favorites" or "Recently
     * Added", copied from the prepended CustomModel entries. updateEmptyView and onChannelClicked
     * compare against those exact strings.
     */
    var categoryId: String = ""
    /**
     * Position of the selected child in the item grid, -1 until the grid reports a selection. It
     * is also passed to the player as the start index for movies.
     */
    var channelSelectedIndex : Int = -1

    /**
     * Empty means the grid shows the whole category. A non-empty value makes the scroll listener
     * and the search-count handler page through search results.
     */
    var searchQuery = ""

    /**
     * Posted with a 700 ms delay by scheduleEpisodeLoad. It reads selectedModel when it runs, so
     * only the last selection made within the window gets loaded.
     */
    private val loadEpisodesRunnable = Runnable {
        loadSelectedDetail()
    }
    /**
     * Posted on delayHandler by navigateToItem, which always removes it first. Several quick
     * category changes therefore collapse into a single reload.
     */
    private val refreshRunnable = Runnable{reloadChannels()}
    /**
     * 1-based page to request next. appendItems increments it after each non-empty page, and
     * resetPaging sets it back to 1.
     */
    var currentPage = 1


    /**
     * Cancels both pending runnables so neither reloads data or touches the binding after
     * teardown, then drops the parental subscription.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(loadEpisodesRunnable)
        delayHandler.removeCallbacks(refreshRunnable)
        disposable?.let {
            it.dispose()
            disposable = null
        }
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnPrevious -> navigateToItem(false)
            binding.btnNext -> navigateToItem(true)
            // Clearing the search reloads the whole category with an empty query. The exception is
            // while the locked-content message shows: the locked category then stays hidden.
            binding.btnClearSearch -> {
                binding.edtSearch.text.clear()
                searchQuery = ""
                if (binding.txtNoDataforChannelVgv.isVisible && binding.txtNoDataforChannelVgv.text == getString(R.string.parental_content_locked))
                    return
                updateEmptyView(false, false)
                resetPaging()
                viewModel.countItemsTotal("",streamType,categoryId)
            }

            // Opens the category picker. The secondary category load ends in onSearchFinished,
            // which prepends the fixed entries and shows ItemPickerDialog.
            binding.txtCategoryType -> {
                showDefaultLoader()
                viewModel.loadCategoriesSecondary(streamType)
            }
            // Movies go straight to the player. The URL is built from the stream id, container
            // extension and the loaded mediaInfo, and the player is the user's movie player
            // setting, falling back to the built-in one. Series open the series detail screen.
            // With nothing selected only a toast is shown.
            binding.btnWatchNowSD -> {
                selectedModel?.let {
                    if(it is  Vod){
                        AppLogger.logErrorWithTag(TAG,"DetailActivity onclick baseModel=${it} ")
                        val playerModel=PlayerModel(it.name,PurpleSDK.getMovieUrl(it.streamId,it.containerExtension,mediaInfo),it.userAgent,AppPreferences.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_MOVIE,AppConfig.builtinExoPlayerName),
                            getString(R.string.movies),plotText)
                        startPlayerActivity(this@ShowDetailActivity,streamType.toString(),it,playerModel,it.streamId?:"",channelSelectedIndex)

                    }else if(it is  Series){
                        startSeriesDetailActivity(this@ShowDetailActivity,it.seriesId?:"",it)
                    }
                }?:run {
                    showToast(this,getString(R.string.no_item_selected))
                }

            }

            binding.btnWatchTrailerSD -> {
                openTrailer()
            }

            // Both favorite icons pass their current selected state, which onclickfavIconlarge
            // inverts.
            binding.imgFavoriteMovie -> {
                onclickfavIconlarge(binding.imgFavoriteMovie.isSelected)
            }

            binding.imgFavoriteSeries -> {
                onclickfavIconlarge(binding.imgFavoriteSeries.isSelected)
            }
        }
    }

    private var dashboardModel: BaseModel? = null
    /**
     * Order matters here. Observers are attached before the STREAM_TYPE extra triggers
     * loadCategories, and configureTabsForType runs only after streamType is known. The paging
     * scroll listener is attached only on non-mobile devices.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)
        showDefaultLoader()
        if(sessionManager.isMobile)
            adjustLayout()
        setupViews()
        subscribeParentalBehaviour()
        observeViewModel()
        intent.extras?.let {
            if (it.containsKey("isFromDashboard")) {
                isFromDashboard = it.getBoolean("isFromDashboard")
                // The dashboard model is taken from sessionManager only when the dashboard flag is
                // present. It is matched by uid later in restoreListSelection; a null result
                // leaves dashboardModel null.
                sessionManager.takeDashboardModel()?.also { model ->
                    dashboardModel = model
                }
            }
            // Without this extra streamType stays VOD and no categories are requested.
            if (it.containsKey("STREAM_TYPE") && it.getSerializable("STREAM_TYPE") != null) {
                streamType = it.getSerializable("STREAM_TYPE") as PSStreamType
                viewModel.loadCategories(streamType)
            }
        }
        configureTabsForType()
        setupSeasonList()
        setupClickListeners()
        if(!sessionManager.isMobile){
            setupScrollListener()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when {
            v==binding.btnPrevious -> {
            }

            v==binding.btnNext -> {
            }
        }
    }

    /**
     * Routes D-pad focus between screen regions. Each handled case returns the requestFocus
     * result; all other keys, and cases that do not match, fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        event?.let { ev ->
            if (ev.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {

                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Up from the top of the grid moves to the search field. The top counts as
                        // index 0, or -1 before any selection.
                        if (binding.vgvChannelList.hasFocus() && channelSelectedIndex < 1) return binding.edtSearch.requestFocus()
                        if (binding.hgvSeasons.hasFocus()) return binding.imgFavoriteSeries.requestFocus()
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (binding.imgFavoriteSeries.hasFocus()) return binding.hgvSeasons.requestFocus()
                        if (binding.layoutTopBar.btnSearch.hasFocus() || binding.layoutTopBar.btnSettings.hasFocus()) {
                            return if (binding.imgFavoriteMovie.isVisible) binding.imgFavoriteMovie.requestFocus()
                            else binding.imgFavoriteSeries.requestFocus()
                        }
                        // Down from the search field tries, in order: the grid when it has rows,
                        // then Watch Now, then the season row. Otherwise focus stays on the search
                        // field.
                        if (binding.edtSearch.hasFocus()) {
                            return when {
                                binding.vgvChannelList.childCount > 0 -> {
                                    binding.vgvChannelList.requestFocus()
                                }

                                binding.btnWatchNowSD.isVisible -> {
                                    binding.btnWatchNowSD.requestFocus()
                                }

                                binding.hgvSeasons.isVisible -> {
                                    binding.hgvSeasons.requestFocus()
                                }

                                else -> {
                                    binding.edtSearch.requestFocus()
                                }
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left from the first season or episode returns to the item grid.
                        // seasonSelectedIndex and episodeSelectedIndex come from the row selection
                        // listeners.
                        if (binding.hgvSeasons.hasFocus() && seasonSelectedIndex < 1) return binding.vgvChannelList.requestFocus()
                        if (binding.hgvEpisodes.hasFocus() && episodeSelectedIndex < 1) return binding.vgvChannelList.requestFocus()
                    }

                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Registers this activity as the click and focus listener. It must run after the binding is
     * inflated in onCreate.
     */
    private fun setupClickListeners() {
        binding.btnPrevious.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
        binding.btnWatchNowSD.setOnClickListener(this)
        binding.btnWatchTrailerSD.setOnClickListener(this)
        binding.btnClearSearch.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
        binding.imgFavoriteMovie.setOnClickListener(this)
        binding.imgFavoriteSeries.setOnClickListener(this)
        binding.btnPrevious.onFocusChangeListener = this
        binding.btnNext.onFocusChangeListener = this
    }

    /**
     * Mobile-only resizing. Margins, heights, paddings and text sizes go through the scaled
     * helpers. Watch Now and the movie favorite icon use scaledHeight for both width and height,
     * so each is sized from one value on both axes.
     */
    private fun adjustLayout() {
        (binding.layoutDetails.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = scaledWidth(30)
            marginEnd = scaledWidth(25)
            bottomMargin = scaledHeight(25)
        }
        setScaledHeight(binding.bgHeader, 100)
        setScaledHeight(binding.edtSearch, 85)
        setScaledTextSize(binding.edtSearch, 12)
        setScaledPadding(binding.layoutTop, 30)
        (binding.hgvEpisodes.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = scaledHeight(10)
            height = scaledHeight(290)
        }
        (binding.hgvSeasons.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = scaledHeight(90)
            bottomMargin = scaledHeight(10)
            topMargin = scaledHeight(10)
            marginEnd = scaledWidth(10)
            marginStart = scaledWidth(10)
        }
        (binding.txtTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = scaledWidth(20)
            topMargin = scaledHeight(15)
        }
        setScaledTextSize(binding.btnWatchTrailerSD, 12)
        val watchNow = binding.btnWatchNowSD
        (watchNow.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = scaledHeight(150)
            width = scaledHeight(150)
        }
        val watchNowPadding = scaledHeight(40)
        watchNow.setPadding(watchNowPadding, watchNowPadding, watchNowPadding, watchNowPadding)
        val watchTrailer = binding.btnWatchTrailerSD
        val trailerParams = watchTrailer.layoutParams as ViewGroup.MarginLayoutParams
        trailerParams.height = scaledHeight(110)
        trailerParams.width = scaledWidth(250)
        watchTrailer.textSize = 12f
        trailerParams.marginStart = scaledWidth(20)
        val favoriteMovie = binding.imgFavoriteMovie
        (favoriteMovie.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = scaledHeight(110)
            width = scaledHeight(110)
            marginStart = scaledWidth(20)
        }
        val favoritePadding = scaledHeight(30)
        favoriteMovie.setPadding(favoritePadding, favoritePadding, favoritePadding, favoritePadding)
        setScaledTextSize(binding.txtCategoryType, 17)
    }



    /**
     * Shows or hides the empty-grid message. The parental lock text takes precedence; otherwise a
     * text is chosen only when the view is visible, from streamType and whether categoryId is the
     * literal "Favorites". Hiding the view keeps the old text, so the locked-state checks
     * elsewhere test visibility as well as text.
     */
    private fun updateEmptyView(isEmptyViewVisible:Boolean,isPinCode:Boolean) {
        binding.txtNoDataforChannelVgv.visibility = if (isEmptyViewVisible) View.VISIBLE else View.GONE
        if (isPinCode) {
            binding.txtNoDataforChannelVgv.text = getString(R.string.parental_content_locked)
        }
        else if(isEmptyViewVisible) {
            when (streamType) {
                PSStreamType.VOD -> {
                    binding.txtNoDataforChannelVgv.text = if (categoryId == "Favorites") {
                        getString(R.string.no_favorite_movies)
                    } else {
                        getString(R.string.no_movies_found)
                    }
                }

                PSStreamType.SERIES -> {
                    binding.txtNoDataforChannelVgv.text = if (categoryId == "Favorites") {
                        getString(R.string.no_favorite_series)
                    } else {
                        getString(R.string.no_series_found)
                    }
                }

                else -> binding.txtNoDataforChannelVgv.text = getString(R.string.no_data_found)
            }
        }
    }
    /**
     * The list behind the category selector: the loaded categories with All, Favorites and
     * Recently Added prepended. navigateToItem indexes into it and the picker dialog displays it.
     */
    private var currentItems: ArrayList<BaseModel>? = null
    /**
     * Binds every LiveData to its handler for this activity's lifecycle. The three category feeds
     * differ in what follows: contentListLoaded navigates to a category, categoriesSecondary opens
     * the picker, and categoriesTertiary only rebuilds the list.
     */
    private fun observeViewModel() {
        viewModel.flagLive.observe(this) { loading ->
            updateShimmer(loading)
        }
        viewModel.contentListLoaded.observe(this){response->
            onItemsLoaded(response)
        }
        viewModel.categoriesTertiary.observe(this){response->
            onSearchResultsLoaded(response)
        }
        viewModel.itemsCount.observe(this){response->
            onItemCountChanged(response)
        }
        viewModel.vodDetails.observe(this){response->
            onMovieInfoLoaded(response)
        }
        viewModel.seriesDetails.observe(this){response->
            onSeriesInfoLoaded(response)
        }
        viewModel.searchItemsCount.observe(this){response->
            onSearchChannelCount(response)
        }
        viewModel.searchResults.observe(this){response->
            onSearchDataLoaded(response)
        }
        viewModel.categoriesSecondary.observe(this){response->
            onSearchFinished(response)
        }
    }

    /**
     * Follows the view model's loading flag. When hidden, the shimmer animation is stopped as well
     * as the views.
     */
    private fun updateShimmer(loading: Boolean) {
        binding.layoutShimmer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.layoutShimmer.shimmerView.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) {
            binding.layoutShimmer.shimmerView.startShimmer()
        } else {
            binding.layoutShimmer.shimmerView.stopShimmer()
        }
    }


    /**
     * Handles the primary category load; a null or empty list only hides the loader. Otherwise the
     * recent and favorite counts are fetched one after the other from the local database.
     * addCustomCategories is then called with neither flag set, which leads to navigation to a
     * category.
     */
    private fun onItemsLoaded(list: List<BaseModel>?) {
        hideLoader()

        if (!list.isNullOrEmpty()) {
            currentItems = ArrayList(list)

            when (streamType) {
                PSStreamType.VOD -> PurpleSDK.db.vod()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.vod().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount, false, false)
                        }
                    }

                PSStreamType.SERIES -> PurpleSDK.db.series()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.series().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount, false, false)
                        }
                    }

                else ->{

                }
            }
        }
    }



    /**
     * Like onItemsLoaded, but with isSearchCall set. The category list is rebuilt without
     * navigating or reloading items, and the loader is left as it is.
     */
    private fun onSearchResultsLoaded(items: List<BaseModel>?) {

        if (!items.isNullOrEmpty()) {
            currentItems = ArrayList(items)

            when (streamType) {
                PSStreamType.VOD -> PurpleSDK.db.vod()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.vod().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount,false,true)
                        }
                    }

                PSStreamType.SERIES -> PurpleSDK.db.series()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.series().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount,false,true)
                        }
                    }

                else ->{

                }
            }
        }
    }

    /**
     * Converts the item count into pages of 300 and requests the current page with an empty query.
     * For example, 750 items gives ceil(2.5) = 3 pages. A null or zero count shows the empty
     * message and installs an empty adapter.
     */
    private fun onItemCountChanged(count: Long?) {

        if (count != null && count > 0) {

            updateEmptyView(false, false)

            // 300 items per page
            totalPages = ceil(count.toDouble() / 300).toInt()
            viewModel.searchItems("", streamType, currentPage, categoryId)
        } else {
            hideLoader()
            updateEmptyView(true, false)
            totalPages = 0
            setupChannelList(ArrayList())
        }
    }

    private fun onPageLoaded(items: List<BaseModel>?) {
        if (!items.isNullOrEmpty())
            appendItems(items)
    }

    /**
     * Fills the movie metadata and keeps the response in mediaInfo, which Watch Now passes to the
     * movie URL builder. For movies trailerUrl comes from here. A null response hides the info
     * block.
     */
    private fun onMovieInfoLoaded(info: MediaInfoModel?) {
        binding.progressLoadSeriesEpisode.visibility = View.GONE
        mediaInfo = info
        if (info != null) {
            viewModel.flag.setValue(false)
            trailerUrl = info.youtube_trailer
            binding.txtPlot.text = displayText(info.plot)
            plotText = info.plot
            binding.ratingBarDetails.visibility = View.VISIBLE
            binding.txtReleaseDate.text = displayText(info.release_date)
            binding.txtGenre.text = formatGenre(info.genre)
            binding.txtDuration.text = formatDuration(info.duration)
            binding.layoutInfo.visibility = View.VISIBLE
            val ratingValue = formatRating(info.rating)
            binding.txtRating.text = ratingValue
            // The text from formatRating is parsed back to a float for the rating bar, so it must
            // stay numeric.
            binding.ratingBarDetails.rating = ratingValue.toFloat()
            animator.loadImage(binding.imgBackdrop,info.backdrop_path?:"", R.drawable.placeholder_image)
        } else {
            if (streamType == PSStreamType.SERIES) {
                binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
            }
            viewModel.flag.setValue(false)
            binding.layoutInfo.visibility = View.INVISIBLE
        }

    }

    /**
     * A Trailer entry is inserted at index 0 of the response's own season list, so mediaInfo and
     * the adapter both carry it and real seasons start at index 1. The season count text is
     * computed before the insert: 3 real seasons shows 3, while the adapter holds 4 rows.
     */
    private fun onSeriesInfoLoaded(info: MediaInfoModel?) {
        binding.progressLoadSeriesEpisode.visibility = View.GONE
        mediaInfo = info
        if (info != null) {
            if (info.seriesInfoModel != null && info.seriesInfoModel!!.seasonList != null) {
                binding.txtDuration.text = String.format("%d %s", info.seriesInfoModel!!.seasonList!!.size,getString(R.string.seasons))
                // Leading entry that opens the trailer
                val seasons = Seasons("", 0, "", getString(R.string.trailer), "", "", "", "")
                info.seriesInfoModel!!.seasonList!!.add(0, seasons)
                seasonAdapter?.submitList(ArrayList(info.seriesInfoModel!!.seasonList!!))
                // Re-binds the first real season 500 ms after the list is submitted.
                binding.hgvSeasons.postDelayed({
                    refreshSeasonCount(info)
                }, 500)
            }
            binding.layoutInfo.visibility = View.VISIBLE
        } else {
            if (streamType == PSStreamType.SERIES) {
                binding.txtNoDataforSeriesEpisodes.visibility = View.VISIBLE
            }
            viewModel.flag.setValue(false)
            binding.layoutInfo.visibility = View.INVISIBLE
        }
    }

    /**
     * Notifies only when at least one real season follows the Trailer entry. The payload value is
     * interpreted by SeasonAdapter.
     */
    private fun refreshSeasonCount(info: MediaInfoModel) {
        if (seasonAdapter!=null && info.seriesInfoModel!!.seasonList!!.size > 1)
            seasonAdapter!!.notifyItemChanged(1, 100)
    }

    /**
     * Each entry is inserted at index 0, so the final order is All, Favorites, Recently Added,
     * then the loaded categories. Recently Added shows at most 50: a recent count of 120 displays
     * "50", while 30 displays "30". All shows the uncapped recent count. loadPage opens the
     * picker; otherwise, unless isSearchCall is set, it navigates forward as a first load.
     */
    private fun addCustomCategories(recentCount: Long, favCount: Long, loadPage: Boolean, isSearchCall: Boolean) {
        currentItems?.add(
            0,
            CustomModel(
                "Recently Added",
                if (recentCount > 50) "50" else recentCount.toString())
        )
        currentItems?.add(0, CustomModel("Favorites", favCount.toString()))
        currentItems?.add(0, CustomModel("All", recentCount.toString()))

        if (loadPage)
            ItemPickerDialog.Builder()
                .setItems(currentItems ?: arrayListOf())
                .setSelectedCategory(categoryId)
                .setOnItemClick { item ->
                    onListItemClicked(item)
                }
                .show(this)
        else if(!isSearchCall)
            navigateToItem(true,true)

    }

    /**
     * Search-count handler. A count of zero or less empties the grid. A positive count sets pages
     * of 300 and requests the current page with the active query. A null count does nothing.
     */
    private fun onSearchChannelCount(count: Long?) {

        AppLogger.logError("check queries >> getTotalSearchChannel Count=$count")

        count?.let {
            if (it <= 0L) {
                hideLoader()
                updateEmptyView(true, false)
                totalPages = 0
                setupChannelList(ArrayList())
            } else {
                updateEmptyView(false, false)
                totalPages = ceil(it.toDouble() / 300).toInt()
                viewModel.searchItems(searchQuery, streamType, currentPage, categoryId)
            }
        }
    }

    /**
     * An empty page clears the grid and shows the empty message. Otherwise appendItems decides
     * between a fresh adapter and appending.
     */
    private fun onSearchDataLoaded(filteredList: List<BaseModel>) {
        AppLogger.logError("check queries >> getSearchChannelData size=${filteredList.size}")
        if (filteredList.isEmpty()) {
            updateEmptyView(true, false)
            totalPages = 0
            setupChannelList(ArrayList())
        } else {
            appendItems(filteredList)
        }
    }

    /**
     * Picker selection. indexOf locates the chosen entry in currentItems, and navigateToItem uses
     * that index directly instead of stepping.
     */
    private fun onListItemClicked(it: BaseModel) {
        showDefaultLoader()
        navigateToItem(false,false,currentItems?.indexOf(it))
    }

    /**
     * Picker path. With categories it prepends the fixed entries and opens ItemPickerDialog; with
     * none it only shows a toast.
     */
    private fun onSearchFinished(items: List<BaseModel>?) {
        hideLoader()

        if (!items.isNullOrEmpty()) {
            currentItems = ArrayList(items)

            when (streamType) {
                PSStreamType.VOD -> PurpleSDK.db.vod()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.vod().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount,true,false)
                        }
                    }

                PSStreamType.SERIES -> PurpleSDK.db.series()
                    .searchAndSortCount { recentCount ->
                        PurpleSDK.db.series().getFavoriteCount { favCount ->
                            addCustomCategories(recentCount, favCount,true,false)
                        }
                    }

                else -> {

                }
            }
        } else {
            Toast.makeText(
                this,
                getString(R.string.no_categories_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Toggles the favorite state of selectedModel. Both icons flip, as do the model's favourite
     * flag and its copy in allItems at the adapter's selected index; that row is redrawn. The
     * model is published on favoriteSubject, and the new value goes to updateFavourite with the
     * movie stream id or the series id. With no loaded items nothing happens; with no selected
     * model or adapter a toast is shown.
     */
    private fun onclickfavIconlarge(isSelected: Boolean) {
        allItems ?:return
        selectedModel?.also { model ->
            binding.imgFavoriteMovie.isSelected = !isSelected
            binding.imgFavoriteSeries.isSelected = !isSelected
            sessionManager.favoriteSubject.onNext(model)
            channelAdapter?.also {p->
                if(model is Vod){
                    model.favourite = !isSelected
                    allItems!![p.selectedIndex] = model
                    channelAdapter?.notifyItemChanged(p.selectedIndex, 700)
                    PurpleSDK.updateFavourite().setRequiredParams(PSContentType.MOVIE,model.streamId?:"",!isSelected)
                        .onSuccessResponse { _, _ -> }
                        .execute()
                }else if(model is Series){
                    model.favourite = !isSelected
                    allItems!![p.selectedIndex] = model
                    channelAdapter?.notifyItemChanged(p.selectedIndex, 700)
                    PurpleSDK.updateFavourite().setRequiredParams(PSContentType.SERIES,model.seriesId?:"",!isSelected)
                        .onSuccessResponse { _, _ -> }
                        .execute()
                }
                return
            }
        }
        showToast(this,getString(R.string.no_item_selected))

    }

    /**
     * Scroll-listener latch. It turns false once the grid grows past prevTotal, is set true again
     * when a page request starts, and appendItems clears it.
     */
    var isFirstPage: Boolean = true
    var prevTotal = 0
    /**
     * Number of 300-item pages for the current category or query; 0 means there is nothing to
     * page.
     */
    var totalPages = 0
    /**
     * Last position reported by the adapter's focus callback. It is the centre of the window that
     * decides when to load more.
     */
    var itemPosition = 0
    var plotText: String? = null
    private var windowStart = 0
    private var visibleChildCount: Int = 0
    private var itemCount = 0
    lateinit var scrollListener: RecyclerView.OnScrollListener
    var isLoadingMore = false
    /**
     * Loads the next page when focus nears the end of the list. windowStart is the focused
     * position minus half the visible children, and a load starts once itemCount minus visible
     * children is at most windowStart + 250. Example: 300 items, 20 visible and focus at 40 give
     * windowStart 30, and 280 <= 280, so the next page is requested. isLoadingMore blocks repeats,
     * and currentPage <= totalPages stops paging after the last page.
     */
    private fun setupScrollListener() {
        scrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = binding.vgvChannelList.layoutManager

                    if (layoutManager != null) {
                        visibleChildCount = recyclerView.childCount
                        itemCount = layoutManager.itemCount
                        windowStart = (itemPosition - visibleChildCount / 2).coerceAtLeast(0)

                        if (isFirstPage && itemCount > prevTotal) {
                            isFirstPage = false
                            prevTotal = itemCount
                        }
                        // Load the next page when the focused item nears the end of the list
                        if (!isLoadingMore && !isFirstPage && (itemCount - visibleChildCount) <= windowStart + 250 && currentPage <= totalPages) {

                            binding.progressLoad.visibility = View.VISIBLE
                            if (searchQuery.isEmpty()) {
                                viewModel.searchItems("", streamType, currentPage, categoryId)
                            } else {
                                // With an active query the count is requested again, and the count
                                // handler then asks for currentPage.
                                viewModel.countItemsTotal(searchQuery, streamType,categoryId)
                            }

                            isFirstPage = true
                            isLoadingMore = true
                        }
                    }
                }
            }
        binding.vgvChannelList.addOnScrollListener(scrollListener)
    }

    /**
     * Items loaded so far across all pages. The first page replaces it, later pages extend it, and
     * resetPaging clears it. The favorite toggle and the dashboard restore index into it.
     */
    private var allItems: ArrayList<BaseModel>? = null

    /**
     * The Trailer row is recognised by its localized name and opens the trailer. Any other season
     * filters the full episode list, keeping episodes whose season equals the season's number.
     */
    fun onSeasonSelected(it:Seasons){
        if(it.name==getString(R.string.trailer)){
            openTrailer()
        }else mediaInfo?.seriesInfoModel?.apply {
            val episodeList = ArrayList<Episodes>()
            episodesList?.forEach {episode ->
                if(it.season_number.equals(episode.season))
                    episodeList.add(episode)
            }

            episodeAdapter?.submitList(episodeList)

        }
    }
    /**
     * Last detail response for the selected item. For series it includes the prepended Trailer
     * season, and it is handed to the player through sessionManager.
     */
    var mediaInfo: MediaInfoModel? = null
    /**
     * Used as the video id in the watch URL built by openTrailer. It is set from series models
     * directly and from movie detail responses.
     */
    var trailerUrl: String? = null
    /**
     * Lock flag of the category or item being handled. navigateToItem and onChannelClicked reset
     * it to false before returning.
     */
    var isLocked = false
    /**
     * Set by the parental subscription so the next navigateToItem keeps the current category and
     * reloads it at once.
     */
    var isParentalRefresh = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True until the first restoreListSelection. That first selection uses a different adapter
     * payload than later ones.
     */
    var isFirstLoad = true
    /**
     * Positions in the season and episode rows, -1 before any selection. onKeyDown uses them for
     * left-edge focus moves.
     */
    private var seasonSelectedIndex = -1
    private var episodeSelectedIndex = -1

    /**
     * Runs from loadEpisodesRunnable. A missing id becomes an empty string rather than skipping
     * the request. Any type other than VOD is treated as series and shows the episode progress
     * indicator, which the detail handlers hide again.
     */
    private fun loadSelectedDetail() {
        binding.txtNoDataforSeriesEpisodes.visibility = View.GONE

        if (streamType == PSStreamType.VOD) {
            viewModel.loadVodDetails(
                (selectedModel as? Vod)?.streamId ?: "",
            )
        } else {
            binding.progressLoadSeriesEpisode.visibility = View.VISIBLE
            viewModel.loadSeriesDetails(
                (selectedModel as? Series)?.seriesId ?: "",
            )
        }
    }
    /**
     * Moves the grid highlight: the old row is redrawn with payload 200 and the new one with 100.
     * Nothing is redrawn when the index is unchanged or there is no adapter.
     */
    private fun updateChannelSelection(index: Int) {
        channelAdapter?.also {
            if (it.selectedIndex != index) {
                if (it.selectedIndex != -1)
                    channelAdapter?.notifyItemChanged(it.selectedIndex, 200)
                it.selectedIndex = index
                channelAdapter?.notifyItemChanged(it.selectedIndex, 100)
            }
        }
    }
    var lastPageSize = 0
    /**
     * Returns every paging counter and latch to its starting state and drops the loaded items. It
     * must run before a new count request so that the next page takes the first-page path in
     * appendItems.
     */
    private fun resetPaging() {
        allItems?.clear()
        allItems = null
        totalPages = 0
        lastPageSize = 0
        currentPage = 1
        isLoadingMore = false
        prevTotal = 0
        isFirstPage = true
        windowStart = 0
        visibleChildCount = 0
        itemCount = 0
    }
    var isFromDashboard = false
    /**
     * Position in currentItems of the category shown. It starts at -1, so the first forward step
     * lands on 0, which is All.
     */
    private var currentIndex = -1

    /**
     * Chooses the category and schedules its item reload. lastPosition jumps to a picker choice;
     * otherwise it steps with wrap-around, and a dashboard launch jumps to Recently Added. During
     * a parental refresh the index and category fields are left alone and only the reload runs.
     */
    private fun navigateToItem(next: Boolean, isFirst: Boolean = false, lastPosition: Int? = null) {

        if(isLocked)return
        // Changing category always drops any search.
        binding.edtSearch.text.clear()
        searchQuery = ""
        currentItems ?: return
        if (!isParentalRefresh) {
            if (lastPosition != null) {
                currentIndex = lastPosition
            } else if (!isFromDashboard) {
                // Wrap around at both ends of the category list
                if (next) {
                    if (currentIndex >= currentItems!!.size - 1) {
                        currentIndex = -1
                    }
                } else {
                    if (currentIndex == 0) {
                        currentIndex = currentItems!!.size
                    }
                }
                if (next) currentIndex++ else currentIndex--

            }
            if (isFromDashboard) {
                currentIndex = currentItems!!.indexOfFirst { it is CustomModel && it.title=="Recently Added" }
            }

            // Real categories supply their own lock flag and id. The fixed entries use their title
            // as categoryId and leave isLocked untouched.
            currentItems!![currentIndex].also {
                when (it) {

                    is Vod -> {
                        isLocked = it.lock
                        if (isLocked) {
                            delayHandler.removeCallbacks(refreshRunnable)
                        }
                        binding.txtCategoryType.text = formatCategoryName(it.categoryName)
                        categoryId = it.categoryId ?: ""
                    }

                    is Series -> {
                        isLocked = it.lock
                        if (isLocked) {
                            delayHandler.removeCallbacks(refreshRunnable)
                        }
                        binding.txtCategoryType.text = formatCategoryName(it.categoryName)
                        categoryId = it.categoryId ?: ""
                    }

                    is CustomModel -> {
                        categoryId = it.title ?: ""
                        binding.txtCategoryType.text = when (it.title) {
                            "Favorites" -> getString(R.string.favorites)
                            "All" -> getString(R.string.all)
                            "Recently Added" -> getString(R.string.recently_added)
                            else -> "Uncategorized"
                        }
                    }
                }
            }
        }

        // Under parental control, a locked category clears the paging state and opens a dialog.
        // The positive button shows the locked message; the negative button reloads the category
        // immediately.
        if (isLocked && !isParentalRefresh && sessionManager.isParentalEnabled) {
            resetPaging()
            TwoButtonDialog.Builder()
                .onPositive {
                    showEmptyState()
                }
                .onNegative {
                    delayHandler.removeCallbacks(refreshRunnable)
                    delayHandler.postDelayed(refreshRunnable, 0L)
                }
                .create(this)
        } else {
            delayHandler.removeCallbacks(refreshRunnable)
            // Stepping through categories waits 500 ms, so quick presses reload only the last one.
            // The first load and parental refreshes reload at once.
            delayHandler.postDelayed(refreshRunnable, if (!isFirst && !isParentalRefresh) 500L else 0L)
            isParentalRefresh = false
        }
        isLocked = false
    }


    /**
     * Shows the parental lock message over an empty grid.
     */
    private fun showEmptyState() {
        updateEmptyView(true, true)
        setupChannelList(ArrayList())
    }

    /**
     * Body of refreshRunnable. It requests a fresh unfiltered count for categoryId, and the count
     * handler then requests the first page.
     */
    private fun reloadChannels() {
        resetPaging()
        viewModel.countItemsTotal("", streamType, categoryId)
    }

    private val delayHandler = Handler(Looper.getMainLooper())
    /**
     * Builds a new adapter around items, with one callback for focus and one for selection. The
     * grid's selected position is recorded in channelSelectedIndex. For a non-empty list the
     * highlight is restored 500 ms later.
     */
    private fun setupChannelList(items: ArrayList<BaseModel>) {
        channelAdapter = ChannelListAdapter(items, sessionManager.isMobile,
            { position, id, x ->
                onItemFocused(position, id, x)
                 },
            { position, id, x ->
                onChannelClicked(position, id, x)
            },

        )
        binding.vgvChannelList.adapter = channelAdapter
        setupVerticalGrid(binding.vgvChannelList)

        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                channelSelectedIndex = position
            }
        })

        if (items.isNotEmpty()) {
            binding.vgvChannelList.postDelayed({
                restoreListSelection()
            }, 500)
        }
    }

    /**
     * Only records the focused position for the paging window.
     */
    private fun onItemFocused(position:Int,id:String,x:BaseModel){
        itemPosition = position
    }
    /**
     * Selection from the grid; choosing the current item again does nothing. A locked item opens
     * the dialog only inside the fixed categories or while search text is entered. Only the
     * dialog's negative button then shows the item.
     */
    private fun onChannelClicked(position:Int,id:String,x:BaseModel){
        if(selectedModel == x)return
        if((categoryId== "All" ||categoryId== "Favorites" || categoryId== "Recently Added")
            &&(x is Vod && x.lock
                    ||x is Series && x.lock)){
            isLocked = true
        }
        if(binding.edtSearch.text?.trim().toString().isNotEmpty() && (x is Vod || x is Series) ){
            if (x is Vod && x.lock
                    || x is Series && x.lock)
                isLocked = true

        }
        if (isLocked && sessionManager.isParentalEnabled){
                TwoButtonDialog.Builder()
                .onNegative{
                   selectAndShowItem(x, position)
                }
            .create(this)
        }else {
            selectedModel = x
            selectAndShowItem(x, position)
        }
        isLocked = false
    }


    /**
     * Stores the model and fills the detail pane for its grid position.
     */
    private fun selectAndShowItem(it: BaseModel, position: Int) {
        selectedModel = it
        bindDetails(position)
    }

    /**
     * After a dashboard launch, finds the dashboard item by uid in allItems, scrolls to it,
     * focuses it and clears the old highlight; a posted step then marks the new one. indexOfFirst
     * gives -1 when no uid matches, and 0 is used only when allItems is null or the type is
     * neither. Otherwise the first row is highlighted, with payload 500 on the first load and 600
     * afterwards.
     */
    private fun restoreListSelection() {

        if (isFromDashboard) {
            val index: Int =
                when (streamType) {
                    PSStreamType.VOD -> allItems?.indexOfFirst {
                        (it as? Vod)?.uid == (dashboardModel as? Vod)?.uid
                    } ?: 0
                    PSStreamType.SERIES -> allItems?.indexOfFirst {
                        (it as? Series)?.uid == (dashboardModel as? Series)?.uid
                    } ?: 0
                    else -> 0
                }
            binding.vgvChannelList.scrollToPosition(index)
            binding.vgvChannelList.setSelectedPosition(index)
            binding.vgvChannelList.requestFocus()
            channelAdapter!!.also {
                if (it.selectedIndex != -1)
                    channelAdapter?.notifyItemChanged(it.selectedIndex, 200)
            }

            binding.vgvChannelList.post {
                selectListPosition(index)
            }
        } else {
            channelAdapter!!.selectedIndex = 0
            channelAdapter?.notifyItemChanged(0, if (isFirstLoad) 500 else 600)

        }

        if (isFirstLoad)
            isFirstLoad = false
    }

    /**
     * Marks the dashboard item and clears isFromDashboard, so later navigation steps normally.
     */
    private fun selectListPosition(index: Int) {

        channelAdapter!!.selectedIndex = index
        channelAdapter?.notifyItemChanged(index, 800)
        isFromDashboard = false
    }
    /**
     * Pages arrive here. With isLoadingMore set, items are appended to allItems and to the adapter
     * list and inserted as a range; for example, 300 rows plus a page of 300 inserts 300 rows at
     * position 300. Otherwise the page starts a fresh adapter. currentPage advances only on a
     * non-empty page.
     */
    private fun appendItems(items: List<BaseModel>) {
        binding.progressLoad.visibility = View.GONE

        if (items.isNotEmpty()) {
            currentPage++
            if (isLoadingMore) {
                isLoadingMore = false
                isFirstPage = false
                allItems?.addAll(items)
                val index = channelAdapter?.channelList?.size ?: 0
                channelAdapter?.channelList?.addAll(items)
                val newIndex = (channelAdapter?.channelList?.size ?: 0)
                channelAdapter?.notifyItemRangeInserted(index, newIndex - index)
            } else {
                lastPageSize = items.size
                allItems = ArrayList(items)
                setupChannelList(ArrayList(items))
            }
        }
        hideLoader()
    }


    /**
     * Watches the parental setting, skipping the first emission so only later changes act. If the
     * locked message is showing, categories are refreshed. Otherwise a true value reloads
     * categories with isParentalRefresh set, so navigateToItem keeps the current category.
     */
    private fun subscribeParentalBehaviour() {
        disposable = sessionManager
            .parentalBehaviourSubject
            .skip(1L)
            .subscribe { t ->
                AppLogger.logErrorWithTag(
                    TAG,
                    "setDisposable >> parentalBehaviourSubject ........... it=$t   streamType=${streamType}"
                )
                if (binding.txtNoDataforChannelVgv.isVisible && binding.txtNoDataforChannelVgv.text == getString(R.string.parental_content_locked))
                    viewModel.refreshCategories(streamType)
                else if (t) {
                    isParentalRefresh = true
                    viewModel.loadCategories(streamType)
                }
            }
    }
    /**
     * Episode row: clicks go to onEpisodeClicked, and the selected position feeds
     * episodeSelectedIndex.
     */
    private fun setupEpisodesList() {
        episodeAdapter = EpisodeAdapter(
            sessionManager.isMobile,
            "",

        ) {
            onEpisodeClicked(it)
        }
        binding.hgvEpisodes.adapter = episodeAdapter
        setupHorizontalGrid(binding.hgvEpisodes)

        binding.hgvEpisodes.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                episodeSelectedIndex = position
            }
        })
    }

    /**
     * Plays an episode, using its index in the full episode list as the start position. The
     * series' user agent and plot go into the player model, with selectedModel cast to Series. The
     * detail response and a copy of the episode list are stored in sessionManager before the
     * player starts.
     */
    private fun onEpisodeClicked(it: Episodes) {
        AppLogger.logErrorWithTag(
            TAG,
            "SeriesDetailsActivity onclick episode= $it "
        )
        val index = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(it)
        val model = PlayerModel(
            it.title,
            PurpleSDK.getSeriesEpisodeUrl(it.id, it.container_extension, it),
            (selectedModel as Series).userAgent,
            AppPreferences.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig.builtinExoPlayerName),
            getString(R.string.series),
            (selectedModel as Series).plot)

        sessionManager.setMediaInfo(mediaInfo)
        sessionManager.setEpisodes(ArrayList(mediaInfo?.seriesInfoModel?.episodesList!!))
        startPlayerActivity(this,"seriesseasons",selectedModel,model,it.id?:"",index?:0)
    }

    /**
     * Debounces detail loading to 700 ms after the last selection. A null id schedules nothing and
     * leaves any pending load in place.
     */
    private fun scheduleEpisodeLoad(id: String?) {
        id?.also {
            mainHandler.removeCallbacks(loadEpisodesRunnable)
            mainHandler.postDelayed(loadEpisodesRunnable, 700)
        }
    }

    /**
     * Asks the package manager for the package; a NameNotFoundException is reported as false.
     */
    fun isPackageInstalled(packageName: String): Boolean {
        val packageManager: PackageManager = this.packageManager
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
    /**
     * Sets up the episode row first, then the season row, whose clicks go to onSeasonSelected.
     */
    private  fun setupSeasonList() {
        setupEpisodesList()
        seasonAdapter = SeasonAdapter (
            sessionManager.isMobile,
            "",
           this,

        ) {
            onSeasonSelected(it)
        }
        binding.hgvSeasons.adapter = seasonAdapter
        setupHorizontalGrid(binding.hgvSeasons)

        binding.hgvSeasons.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                seasonSelectedIndex = position
            }
        })
    }

    /**
     * Fills the pane from the list model before full details arrive. Movies hide the info block,
     * raise the loading flag and wait for the movie detail handler. Series fill title, art, plot,
     * rating, date and genre at once, clear the season and episode rows, and take trailerUrl from
     * the model. Both schedule the debounced detail load, and the grid highlight moves in a posted
     * step.
     */
    fun bindDetails(index: Int) {
        if (selectedModel is Vod) {
            binding.layoutInfo.visibility = View.INVISIBLE
            viewModel.flag.setValue(true)
            (selectedModel as Vod).let { vod ->
                scheduleEpisodeLoad(vod.streamId)
                binding.txtTitle.text = displayText(vod.name)
                binding.imgFavoriteMovie.isSelected = vod.favourite
                binding.imgFavoriteSeries.isSelected = vod.favourite
                animator.loadImage(binding.imgPoster,vod.streamIcon ?: "", R.drawable.placeholder_image)
                // The backdrop is reset to the placeholder; the movie detail handler loads the
                // real one.
                animator.loadImageRes(binding.imgBackdrop,R.drawable.placeholder_image,R.drawable.placeholder_image)
            }
        }  else if (selectedModel is Series) {
            trailerUrl = (selectedModel as Series).youtubeTrailer
                (selectedModel as Series).let { series ->
                    binding.txtTitle.text = displayText(series.name)
                    binding.imgFavoriteMovie.isSelected = series.favourite
                    binding.imgFavoriteSeries.isSelected = series.favourite
                    animator.loadImage(binding.imgPoster,series.cover ?: "", R.drawable.placeholder_image)
                    animator.loadImage(binding.imgBackdrop, series.backdrop ?: "", R.drawable.placeholder_image)
                    binding.txtPlot.text = displayText(series.plot)
                    binding.ratingBarDetails.visibility = View.VISIBLE
                    val ratingValue = formatRating(series.rating)
                    binding.txtRating.text = ratingValue
                    binding.ratingBarDetails.rating = ratingValue.toFloat()
                    binding.txtReleaseDate.text = displayText(series.releaseDate)
                    binding.txtGenre.text = formatGenre(series.genre)
                    binding.txtDuration.text =
                        ""
                    seasonAdapter?.clearSelection()
                    seasonAdapter?.submitList( ArrayList())
                    episodeAdapter?.submitList( ArrayList())
                    scheduleEpisodeLoad( series.seriesId)
                }
            }

        binding.vgvChannelList.post {
            updateChannelSelection(index)
        }
    }
     /**
      * Opens the trailer in the first installed package from AppConfig.youtubePackages. A null,
      * empty or literal "null" trailer value shows a not-available toast. No installed package, or
      * a failed launch, shows an app-not-found toast. The flags start the trailer in a new task
      * and clear activities above it.
      */
     fun openTrailer() {
        if (trailerUrl != null && trailerUrl!!.isNotEmpty() && !trailerUrl.equals("null",true)) {
            var selectedPackage: String? = null
            for (packageName in AppConfig.youtubePackages) {
                if (isPackageInstalled(packageName)) {
                    selectedPackage = packageName
                    break
                }
            }
            if (selectedPackage != null) {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setPackage(selectedPackage)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // trailerUrl is used as the video id query value of the watch URL.
                    data = Uri.parse("https://www.youtube.com/watch?v=$trailerUrl")
                }
                try {
                    startActivity(intent)
                } catch (_: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, R.string.youtube_app_not_found, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, R.string.trailer_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets the search hint, header title and view visibility for the stream type. On mobile,
     * series hide the season and episode rows and show Watch Now and the trailer button, so series
     * playback goes through the series detail screen. On other devices the rows replace those
     * buttons.
     */
    private fun configureTabsForType() {
        binding.layoutShimmer.groupShimmerView.visibility = View.VISIBLE
        binding.txtTitle.isSelected = true
        binding.txtCategoryType.isSelected = true
        when (streamType) {
            PSStreamType.VOD -> {
                binding.edtSearch.hint = getString(R.string.search_movies)

                setHeaderTitle(getString(R.string.movies))
                binding.btnWatchNowSD.visibility = View.VISIBLE
                binding.btnWatchTrailerSD.visibility =  View.VISIBLE
                binding.imgFavoriteMovie.visibility = View.VISIBLE
                binding.imgFavoriteSeries.visibility = View.GONE
                binding.hgvSeasons.visibility = View.GONE
                binding.hgvEpisodes.visibility = View.GONE
             }
            PSStreamType.SERIES -> {
                binding.edtSearch.hint = getString(R.string.search_series)
                setHeaderTitle(getString(R.string.series))
                binding.btnWatchNowSD.visibility = if (sessionManager.isMobile) View.VISIBLE else View.GONE
                binding.btnWatchTrailerSD.visibility = if (sessionManager.isMobile) View.VISIBLE else View.GONE
                binding.imgFavoriteMovie.visibility = View.GONE
                binding.imgFavoriteSeries.visibility = View.VISIBLE
                binding.hgvSeasons.visibility = if (sessionManager.isMobile) View.GONE else View.VISIBLE
                binding.hgvEpisodes.visibility = if (sessionManager.isMobile) View.GONE else View.VISIBLE
            }
            else -> {

            }
        }
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v,actionId,event)
        }

        // Marks the header texts as selected, which TextView requires before marquee scrolling can
        // run.
        binding.layoutHeader.txtHeaderTitle.isSelected = true
        binding.layoutHeader.txtHeaderDate.isSelected = true
        binding.layoutHeader.txtHeaderTime.isSelected = true
        binding.layoutHeader.txtHeaderPlaylist.isSelected = true
        binding.layoutHeader.txtHeaderExpiry.isSelected = true
    }
    /**
     * The search, send, next and done IME actions start a search for the field's text: paging is
     * reset and a count is requested with the query. Returning false leaves the event to the
     * default editor handling.
     */
    fun onSearchEditorAction (v: TextView?, actionId: Int, event: KeyEvent?) :Boolean{
        AppLogger.logErrorWithTag(TAG,"check search btnDnsCodeLoginSubmit actionId=$actionId    event=${event}")
        val resultMatchCondition = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_NEXT || actionId==EditorInfo.IME_ACTION_DONE

        if (resultMatchCondition) {
            val edt=binding.edtSearch.text.toString().trim()
            AppLogger.logErrorWithTag(TAG,"check search condition match text=${v?.text}    edt=$edt")
            searchQuery = v?.text.toString()
            resetPaging()
            viewModel.countItemsTotal(searchQuery,streamType,categoryId)
        }

        return false
    }

    /**
     * Releases the same handlers and subscription as onDestroy right after finishing, so pending
     * reloads stop before teardown.
     */
    override fun finish() {
        super.finish()
        mainHandler.removeCallbacks(loadEpisodesRunnable)
        delayHandler.removeCallbacks(refreshRunnable)
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }
}
