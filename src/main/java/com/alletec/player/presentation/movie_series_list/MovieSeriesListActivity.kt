/*
 * Shows one stream type (movies, series or live channels) as a six-column grid, with a category
 * side panel, sort and swap dialogs, and page-by-page loading. The stream type comes from the
 * STREAM_TYPE extra. loadContentForType checks the SDK database, builds the list container once
 * and asks MovieSeriesViewModel for a page; its items observer then either replaces the adapter or
 * appends to it. LibraryViewModel supplies the totals that set totalPages, the category list that
 * fills allItems, and search pages for a chosen category. The scroll listener and onItemsReceived
 * share the paging fields, and resetPagination must run before any load that should start again
 * from page 1.
 */
package com.alletec.player.presentation.movie_series_list

import adapters.CategoryAdapter
import extensions.addGridSpacing
import extensions.contextDpToPx
import extensions.getDimenPx
import extensions.launchMovieSeriesListActivity
import extensions.launchSearchMovieSeriesListActivity
import extensions.launchVODMovieDetailActivity
import extensions.launchVODSeriesDetailActivity
import extensions.notifyRange
import extensions.onClick
import extensions.setMargins
import extensions.setRecyclerColumns
import extensions.setVerticalColumns
import extensions.showToast
import extensions.SortOptionHelper
import extensions.PageUtils
import base.BaseActivity
import app.ui.binding.LiveChannelsBinding
import fetchdata.FetchDataViewModel
import prefs.PrefKey
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.common.ViewFocusHelper
import com.alletec.player.models.CustomModel
import com.alletec.player.presentation.shared.viewmodels.LibraryViewModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.EventBus
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps its list, category and paging state in mutable fields. LiveData observers, click handlers
 * and the scroll listener read and change these fields in turn, so the order in which those
 * callbacks fire decides what the grid shows.
 */
class MovieSeriesListActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method touches views; because it is lateinit, any
     * earlier access throws.
     */
    private lateinit var binding: LiveChannelsBinding
    /**
     * Injected lazily through Koin. Supplies item and search counts, the category list and search
     * pages for this screen.
     */
    val movieSeriesViewModel: LibraryViewModel by viewModel()
    /**
     * A view model despite the field name: its loadVod, loadSeries and loadLive calls publish one
     * page to items, which observeViewModels handles.
     */
    val contentRepository: MovieSeriesViewModel by viewModel()
    /**
     * Runs a sync for one stream type. Whenever isSync emits, the screen resets paging and reloads
     * everything.
     */
    val syncViewModel: FetchDataViewModel by viewModel()

    /**
     * Grid for the TV layout. It is created once, on the first data load, and is never replaced.
     * The scroll listener is not attached to it, so nothing in this class sets paginating in the
     * TV layout.
     */
    private var rvContentList: RecyclerView? = null
    /**
     * Grid for the non-TV layout. It is created once and is the only view that carries the
     * pagination scroll listener.
     */
    private var vgvContentList: VerticalGridView? = null
    /**
     * Rebuilt by setupAdapter for each fresh first page, and appended to when a following page
     * arrives while paginating.
     */
    private var contentAdapter: MovieSeriesListAdapter? = null
    /**
     * Built the first time the category panel opens and kept afterwards; addCategoryItems pushes
     * later lists into it.
     */
    var categoryAdapter: CategoryAdapter? = null

    /**
     * These three hold snapshots from the last onScrolled call and are zeroed by resetPagination.
     */
    private var totalItemCount = 0
    private var visibleItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Item count recorded when canLoadMore was last cleared. The grid must grow past this value
     * before the listener clears canLoadMore again.
     */
    private var previousTotal = 0
    /**
     * Number of pages for the current query, equal to ceil(count / PAGE_SIZE). The scroll listener
     * stops requesting once pageNumber exceeds it.
     */
    private var totalPages = 0
    /**
     * Size of the last first page placed in a new adapter. Only ever written.
     */
    private var loadedCount = 0
    /**
     * Category list from LibraryViewModel, with the virtual entries that addCategoryItems inserts
     * at the front.
     */
    var allItems: ArrayList<BaseModel>? = null
    private var streamType: PSStreamType = PSStreamType.VOD

    /**
     * Id passed to every page load. "All" is the default, and a virtual category's id is its
     * title. Paging by scroll happens only while the value is "All".
     */
    var categoryId: String = "All"
    private var categoryName: String = "All"
    private var searchQuery: String = ""
    /**
     * Next page to request. It starts at 1, and onItemsReceived adds one after every delivered
     * page, the first page included.
     */
    private var pageNumber = 1
    /**
     * Grid position last selected in the VerticalGridView, read by focusContentIfPossible; it is
     * -1 before any selection.
     */
    private var selectedPosition: Int = -1
    /**
     * Position last reported by the adapter's onFocus callback. The scroll listener measures how
     * near the end this position is, and it never paginates while the value is -1.
     */
    private var clickedPosition: Int = -1
    /**
     * canLoadMore and paginating work as a pair. The listener clears canLoadMore when the grid has
     * grown and sets paginating while a page request is out. onItemsReceived clears both once the
     * page has been appended.
     */
    private var canLoadMore: Boolean = true
    private var paginating: Boolean = false
    private var cachedItems: ArrayList<BaseModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = LiveChannelsBinding.inflate(layoutInflater)
        setupRootView(binding.root)
        // The progress dialog opens before readStreamTypeExtra can start a load; setupAdapter and
        // the zero-count search observer close it.
        vodShowProgressDialog()
        readStreamTypeExtra()
        // Observers are registered after the first load has started. LiveData hands each observer
        // its latest value once the activity is started, so a value posted before registration is
        // still seen.
        observeViewModels()
        bindClickListeners()
        eventRefreshNumber()
    }

    // ─────────────────────────────────────────────
    // Observe refresh events
    // ─────────────────────────────────────────────

    fun eventRefreshNumber() {
        // Collects for the lifetime of lifecycleScope. The detail screens publish a favourite
        // change as a Bundle; the collector updates the counts and reloads an open Favorites list.
        lifecycleScope.launch {
            EventBus.events.collect(FavoriteUpdateCollector(this@MovieSeriesListActivity))
        }
    }

    /**
     * Starts over from page 1 for the given type. Unlike reloadContent, it leaves the title and
     * the category list alone.
     */
    fun dispatchLoadContent(type: PSStreamType) {
        resetPagination()
        loadContentForType(type)
    }

    // ─────────────────────────────────────────────
    // Initialization & Observers
    // ─────────────────────────────────────────────

    @Suppress("DEPRECATION")
    fun readStreamTypeExtra() {
        // Only a present, non-null STREAM_TYPE extra changes streamType and starts the first load
        // together with the categories. Without the extra, streamType stays VOD and this method
        // loads nothing. The value is cast to PSStreamType, so any other Serializable stored under
        // that key throws.
        val extras = intent.extras
        if (extras != null){
            if (extras.containsKey("STREAM_TYPE")){
                if (extras.getSerializable("STREAM_TYPE") != null){
                    streamType = intent.getSerializableExtra("STREAM_TYPE") as PSStreamType
                    reloadContent()
                }
            }
        }
    }

    private fun observeViewModels() {
        // Handles each page load. A non-empty list goes to onItemsReceived; a null or empty list
        // installs an empty adapter, which also dismisses the progress dialog.
        contentRepository.items.observe(this@MovieSeriesListActivity) { list ->
            AppLogger.logErrorWithTag(TAG, "setObserver >> category get channels list = ${list?.size}")
            if (!list.isNullOrEmpty()) {
                onItemsReceived(list)
            } else {
                setupAdapter(arrayListOf())
            }
        }

        // Search Count
        movieSeriesViewModel.searchItemsCount.observe(this@MovieSeriesListActivity) { count ->
            AppLogger.logError("check queries >> getTotalSearchChannel Count=$count")
            // A null count is ignored. A zero count clears the grid and shows the no-data label. A
            // positive count first sets totalPages and then requests the current page of
            // categoryId, so search results only arrive after the count is known.
            if (count != null) {
                if (count <= 0L) {
                    dismissProgressDialog()
                    setNoDataVisible(true)
                    totalPages = 0
                    setupAdapter(arrayListOf())
                } else {
                    setNoDataVisible(false)
                    // 300 items per page
                    totalPages = (Math.ceil(count.toDouble() / PageUtils.PAGE_SIZE)).toInt()
                    movieSeriesViewModel.searchItems(searchQuery, streamType, pageNumber, categoryId)
                }
            }
        }

        // Total from countItems, which loadContentForType always calls with the "All" category. It
        // sets only totalPages and the no-data label and leaves the adapter untouched.
        movieSeriesViewModel.itemsCount.observe(this@MovieSeriesListActivity) { count ->
            if (count != null) {
                if (count <= 0L) {
                    setNoDataVisible(true)
                    totalPages = 0
                } else {
                    setNoDataVisible(false)
                    totalPages = (Math.ceil(count.toDouble() / PageUtils.PAGE_SIZE)).toInt()
                }
            }
        }

        // Delivers the category list for the panel. hideLoader runs on every emission. A non-empty
        // list replaces allItems with a fresh copy, then the total and favourite counts are read
        // from the SDK database before the virtual categories are added. A null or empty list
        // leaves allItems and the panel unchanged.
        movieSeriesViewModel.contentListLoaded.observe(this@MovieSeriesListActivity) { contentList ->
            hideLoader()
            if (!contentList.isNullOrEmpty()) {
                allItems = ArrayList(contentList)
                when (streamType) {
                    PSStreamType.VOD -> {
                        PurpleSDK.db.vod().searchAndSortCount { count ->
                            PurpleSDK.db.vod().getFavoriteCount { favCount ->
                                addCategoryItems(count, favCount)
                            }
                        }
                    }

                    PSStreamType.SERIES -> {
                        PurpleSDK.db.series().searchAndSortCount { count ->
                            PurpleSDK.db.series().getFavoriteCount { favCount ->
                                addCategoryItems(count, favCount)
                            }
                        }
                    }

                    // For live channels the favourite figure comes from
                    // searchAndSortByFavoriteCount instead of getFavoriteCount.
                    PSStreamType.LIVE -> {
                        PurpleSDK.db.liveTv().searchAndSortCount { count ->
                            PurpleSDK.db.liveTv().searchAndSortByFavoriteCount { favCount ->
                                addCategoryItems(count, favCount)
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        // Search Items
        movieSeriesViewModel.searchResults.observe(this@MovieSeriesListActivity) { items ->
            AppLogger.logError("check queries >> getSearchChannelData size=${items.size}")
            // An empty page shows the no-data label, zeroes totalPages and empties the current
            // adapter in place; no new adapter is built.
            if (items.isEmpty()) {
                setNoDataVisible(true)
                totalPages = 0
                contentAdapter?.replaceItems(items)
            } else {
                onItemsReceived(items)
            }
        }

        // Any emission, whatever its value, resets paging and reloads items, title and categories.
        // The refresh button's progress dialog closes when the new items reach setupAdapter.
        syncViewModel.isSync.observe(this@MovieSeriesListActivity) {
            resetPagination()
            reloadContent()
        }
    }

    /**
     * Every delivered page moves pageNumber on by one. While paginating, the page is appended at
     * the current end and reported as a single inserted range: with 300 items shown and 300 new
     * ones, that is notifyItemRangeInserted(300, 300). Otherwise the page becomes the whole list
     * of a new adapter.
     */
    private fun onItemsReceived(items: List<BaseModel>) {
        AppLogger.logErrorWithTag(TAG, "setObserver >> category set up pagination  loadMore=${paginating}")
        pageNumber++
        if (paginating) {
            paginating = false
            // Clearing canLoadMore here lets the scroll listener request the next page on the next
            // scroll that passes the nearness test, without waiting for the grid to grow past
            // previousTotal again.
            canLoadMore = false
            AppLogger.logErrorWithTag(TAG, "setObserver >> category set up pagination list update in page")
            // Read before appendItems so that it is the index of the first new item.
            val position = contentAdapter?.itemCount ?: 0
            contentAdapter?.appendItems(items)
            // Insert at once
            val newSize = items.size
            contentAdapter?.notifyItemRangeInserted(position, newSize)
        } else {
            loadedCount = items.size
            setupAdapter(ArrayList(items))
        }
    }

    /**
     * Loads the current page for streamType and sets the title. Categories are fetched again only
     * when onInitLoad is true; the sort dialog passes false to skip them.
     */
    fun reloadContent(onInitLoad: Boolean = true){
        loadContentForType(streamType)
        setTitleText(categoryName)
        if (onInitLoad){
            movieSeriesViewModel.loadCategories(streamType)
        }
    }

    /**
     * Returns every paging value to its starting state, so the next items emission builds a new
     * adapter from page 1 instead of appending. Category choice, sort change and sync all call it
     * before their load.
     */
    private fun resetPagination() {
        cachedItems?.clear()
        cachedItems = null
        totalPages = 0
        loadedCount = 0
        pageNumber = 1
        paginating = false
        previousTotal = 0
        canLoadMore = true
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
    }

    private fun bindClickListeners() {
        binding.swap.onClick {
            showSwapDialog()
        }

        // Refresh only starts a sync for the current type; the reload itself happens in the isSync
        // observer. For series the swap button is also hidden.
        binding.refresh.onClick {
            vodShowProgressDialog(resources.getString(AppResources.StringRes.refreshing))
            if (streamType == PSStreamType.VOD) {
                syncViewModel.startSync(PSStreamType.VOD)
            } else if (streamType == PSStreamType.SERIES) {
                syncViewModel.startSync(PSStreamType.SERIES)
                binding.swap.isVisible = false
            } else if (streamType == PSStreamType.LIVE) {
                syncViewModel.startSync(PSStreamType.LIVE)
            }
        }

        binding.sortIcon.setOnClickListener {
            if (streamType == PSStreamType.VOD) {
                // Each type keeps its own stored sort key, and recently added is the default when
                // none is stored. The three checks are separate ifs, and streamType matches at
                // most one of them.
                showSortDialog(AppPreferences.getString(PrefKey.KEY_MOVIES_SORT_OPTION,SortOptionHelper.getSortKey(PSSortOption.RECENTLY_ADDED, this)))
            }
            if (streamType == PSStreamType.SERIES) {
                showSortDialog(AppPreferences.getString(PrefKey.KEY_SERIES_SORT_OPTION,SortOptionHelper.getSortKey(PSSortOption.RECENTLY_ADDED, this)))
            }

            if (streamType == PSStreamType.LIVE) {
                showSortDialog(AppPreferences.getString(PrefKey.KEY_LIVE_SORT_OPTION,SortOptionHelper.getSortKey(PSSortOption.RECENTLY_ADDED, this)))
            }
        }

        binding.search.onClick {
            // Search opens in its own activity, which receives the same stream type.
            this@MovieSeriesListActivity.launchSearchMovieSeriesListActivity {
                putExtra("STREAM_TYPE", streamType)
            }
        }

        binding.imgCategories.onClick { showCategories() }

        // Tapping the main area closes the category panel.
        binding.main.onClick { binding.baseNavlayout.visibility = View.GONE }
    }

    /**
     * Offers movies or series. Choosing the other type starts a new instance of this activity with
     * that STREAM_TYPE and finishes the current one; choosing the current type only shows a toast.
     * LIVE falls into the else branch, so for live channels the series image is marked as current.
     */
    fun showSwapDialog() {
        if (binding.baseNavlayout.isVisible){binding.baseNavlayout.visibility = View.GONE}
        val dialog = Dialog(this@MovieSeriesListActivity, AppResources.StyleRes.dialog_theme)
        dialog.setContentView(AppResources.LayoutIds.dialog_swap)
        checkNotNull(dialog.window).setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val imageVod = dialog.findViewById<ImageView>(AppResources.ViewIds.img_movies)
        val imageSeries = dialog.findViewById<ImageView>(AppResources.ViewIds.img_series)

        if (streamType == PSStreamType.VOD) {
            imageVod.isSelected = true
            imageSeries.isSelected = false
        } else {
            imageVod.isSelected = false
            imageSeries.isSelected = true
        }

        imageVod.setOnClickListener {
            dialog.dismiss()
            if (streamType != PSStreamType.VOD) {
                imageSeries.isSelected = false
                imageVod.isSelected = true
                this@MovieSeriesListActivity.launchMovieSeriesListActivity {
                    putExtra("STREAM_TYPE", PSStreamType.VOD)
                }
                finish()
            } else {
                imageVod.isSelected = true
                showToast(this@MovieSeriesListActivity, resources.getString(AppResources.StringRes.already_in_movies))
            }
        }

        imageSeries.setOnClickListener {
            dialog.dismiss()
            if (streamType != PSStreamType.SERIES) {
                imageSeries.isSelected = true
                imageVod.isSelected = false
                this@MovieSeriesListActivity.launchMovieSeriesListActivity {
                    putExtra("STREAM_TYPE", PSStreamType.SERIES)
                }
                finish()
            } else {
                imageSeries.isSelected = true
                showToast(this@MovieSeriesListActivity, resources.getString(AppResources.StringRes.already_in_series))
            }
        }

        imageVod.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) ViewFocusHelper.applyFocus(v) else ViewFocusHelper.removeFocus(v)
        }

        imageSeries.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) ViewFocusHelper.applyFocus(v) else ViewFocusHelper.removeFocus(v)
        }

        // Action 0 is MotionEvent.ACTION_DOWN: the focus look is applied on press and removed on
        // any other action. Returning false leaves the event to the normal touch and click
        // handling, so the click listener still fires.
        imageVod.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == 0) {
                ViewFocusHelper.applyFocus(view)
            } else {
                ViewFocusHelper.removeFocus(view)
            }
            false
        }

        imageSeries.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == 0) {
                ViewFocusHelper.applyFocus(view)
            } else {
                ViewFocusHelper.removeFocus(view)
            }
            false
        }

        dialog.show()
    }

    /**
     * Acts only when the panel is hidden. On the first open the adapter is made from a copy of
     * allItems as it is at that moment, with categoryId marked as selected. Later opens reuse that
     * adapter and only move focus into the list.
     */
    private fun showCategories() {
        if (binding.baseNavlayout.visibility == View.GONE) {
            binding.baseNavlayout.visibility = View.VISIBLE
            if (categoryAdapter == null) {

                val itemsList = ArrayList(allItems ?: emptyList())
                categoryAdapter = CategoryAdapter(this@MovieSeriesListActivity, sessionManager.isTvLayout(),itemsList,categoryId
                ) { selectedModel ->
                    binding.baseNavlayout.visibility = View.GONE
                    vodShowProgressDialog()
                    // Virtual entries are CustomModel, so their title serves as both name and id;
                    // choosing Favorites, for example, sets categoryId to "Favorites". A missing
                    // name or id falls back to "All".
                    when (selectedModel) {
                        is LiveChannel -> {
                            categoryName = selectedModel.categoryName ?: "All"
                            categoryId = selectedModel.categoryId ?: "All"
                        }
                        is Vod -> {
                            categoryName = selectedModel.categoryName ?: "All"
                            categoryId = selectedModel.categoryId ?: "All"
                        }
                        is Series -> {
                            categoryName = selectedModel.categoryName ?: "All"
                            categoryId = selectedModel.categoryId ?: "All"
                        }
                        is CustomModel -> {
                            categoryName = selectedModel.title ?: "All"
                            categoryId = selectedModel.title ?: "All"
                        }

                        else -> {
                            categoryName = "All"
                            categoryId = "All"
                        }
                    }
                    categoryAdapter?.setSelectedCategory(categoryId)
                    setTitleText(categoryName)
                    // Paging is reset before the count request. This path calls only
                    // countItemsTotal with an empty query; loadContentForType is not called here.
                    resetPagination()
                    movieSeriesViewModel.countItemsTotal("", streamType,categoryId)
                }
                // On TV the panel uses categoryList with a vertical LinearLayoutManager. Elsewhere
                // channelGrid is set up as a one-column, non-looping grid that keeps focus across
                // layouts.
                if (sessionManager.isTvLayout()) {
                    binding.channelGrid.isVisible = false
                    binding.categoryList.isVisible = true
                    binding.categoryList.layoutManager = LinearLayoutManager(this@MovieSeriesListActivity)
                    binding.categoryList.adapter = categoryAdapter
                } else {
                    binding.categoryList.isVisible = false
                    binding.channelGrid.isVisible = true
                    binding.channelGrid.setNumColumns(1) // 1 column = vertical list
                    binding.channelGrid.setLoop(false)
                    binding.channelGrid.setPreserveFocusAfterLayout(true)
                    binding.channelGrid.adapter = categoryAdapter
                }
            }
            if (sessionManager.isTvLayout()) {
                binding.categoryList.requestFocus()
            } else {
                binding.channelGrid.requestFocus()
            }
        }
    }

    /**
     * Maps the stored category names to localized titles. For "All" the title depends on
     * streamType, with LIVE and any other type shown as all channels. Any other name is shown
     * unchanged.
     */
    fun setTitleText(categoryName: String){
        val name = when (categoryName) {
            "All" -> {
                when (streamType){
                    PSStreamType.VOD -> getString(AppResources.StringRes.all_movies)
                    PSStreamType.SERIES ->getString(AppResources.StringRes.all_series)
                    else -> getString(AppResources.StringRes.all_channels)
                }
            }
            "Uncategorized" -> getString(AppResources.StringRes.uncategorized)
            "Favorites" -> getString(AppResources.StringRes.favorites)
            "Recently Added" -> getString(AppResources.StringRes.recently_added)
            else -> categoryName
        }
        binding.titleText.text = name
    }

    // ─────────────────────────────────────────────
    // Data Loading
    // ─────────────────────────────────────────────
    fun loadContentForType(type: PSStreamType) {
        // The total is always counted for "All", whatever categoryId holds, and it reaches
        // totalPages through itemsCount.
        movieSeriesViewModel.countItems("", type, "All")
        // When the database has no data for the type, the loader is hidden, the non-TV grid is
        // hidden if it has been built, and no page is requested.
        when (type) {
            PSStreamType.VOD -> {
                PurpleSDK.db.isDataAvailable(PSStreamType.VOD) {
                    if (it) {
                        onVodDataAvailable()
                    }else{hideLoader();if (vgvContentList != null){vgvContentList!!.isVisible = false}}
                }
            }
            PSStreamType.SERIES -> {
                PurpleSDK.db.isDataAvailable(PSStreamType.SERIES) {
                    if (it) {
                        onSeriesDataAvailable()
                    }else{hideLoader();if (vgvContentList != null){vgvContentList!!.isVisible = false}}
                }
            }
            PSStreamType.LIVE -> {
                PurpleSDK.db.isDataAvailable(PSStreamType.LIVE) {
                    if (it) {
                        onLiveDataAvailable()
                    }else{hideLoader();if (vgvContentList != null){vgvContentList!!.isVisible = false}}
                }
            }
            else -> {}
        }
    }

    /**
     * All three on*DataAvailable methods follow the same shape: build the list container for the
     * layout once, then request page pageNumber of categoryId with an empty search. If context is
     * null when a container has to be created, the method returns before loading.
     */
    private fun onVodDataAvailable() {
        if (sessionManager.isTvLayout()) {
            // ── TV + VOD → RecyclerView ────────────────────────
            binding.frameList.setMargins(left = getDimenPx(AppResources.DimenRes.tv_list_margin), right = getDimenPx(AppResources.DimenRes.tv_list_margin))
            // Because of the null check, the RecyclerView, its six-column layout and its spacing
            // decoration are set up only once; the margins are applied again on every call.
            if (rvContentList == null) {
                rvContentList = RecyclerView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    isNestedScrollingEnabled = false
                    setRecyclerColumns(6)
                    addGridSpacing(6,contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)),contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(rvContentList)
                }
            }

        } else {
            // ── Non-TV + VOD → VerticalGridView ───────────────
            binding.frameList.setPadding(
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingTop,
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingBottom
            )
            // The scroll listener is attached only inside this one-time creation, so the grid
            // never gets a second listener.
            if (vgvContentList == null) {
                vgvContentList = VerticalGridView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    setVerticalColumns(6)
                    verticalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                    horizontalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(vgvContentList)
                }
                vgvContentList!!.requestFocus()

                // ── Pagination listener for in-page loading ──
                attachScrollListener()
            }
        }
        // Uses the current categoryId and pageNumber, so right after resetPagination this requests
        // page 1.
        if (context != null) {
            contentRepository.loadVod(sessionManager.isTvLayout(), categoryId, pageNumber,"")
        }
    }

    /**
     * Same flow as onVodDataAvailable, ending in loadSeries.
     */
    private fun onSeriesDataAvailable() {
        if (sessionManager.isTvLayout()) {
            // ── TV + Series → RecyclerView ────────────────────
            binding.frameList.setMargins(left = getDimenPx(AppResources.DimenRes.tv_list_margin), right = getDimenPx(AppResources.DimenRes.tv_list_margin))
            if (rvContentList == null) {
                rvContentList = RecyclerView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    isNestedScrollingEnabled = false
                    setRecyclerColumns(6)
                    addGridSpacing(6,contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)),contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(rvContentList)
                }
            }
        } else {
            // ── Non-TV + Series → VerticalGridView ────────────
            binding.frameList.setPadding(
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingTop,
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingBottom
            )
            if (vgvContentList == null) {
                vgvContentList = VerticalGridView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    setVerticalColumns(6)
                    verticalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                    horizontalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(vgvContentList)
                }
                vgvContentList!!.requestFocus()

                // ── Pagination listener for in-page loading ──
                attachScrollListener()
            }
        }
        if (context != null){
            contentRepository.loadSeries(sessionManager.isTvLayout(), categoryId, pageNumber, "")
        }
    }

    /**
     * Same flow again, ending in loadLive.
     */
    private fun onLiveDataAvailable() {
        if (sessionManager.isTvLayout()) {
            // ── TV + Live → RecyclerView ──────────────────────
            binding.frameList.setMargins(left = getDimenPx(AppResources.DimenRes.tv_list_margin), right = getDimenPx(AppResources.DimenRes.tv_list_margin))
            if (rvContentList == null) {
                rvContentList = RecyclerView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    isNestedScrollingEnabled = false
                    setRecyclerColumns(6)
                    addGridSpacing(6,contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)),contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.tv_grid_spacing)))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(rvContentList)
                }
            }

        } else {
            // ── Non-TV + Live → VerticalGridView ─────────────
            binding.frameList.setPadding(
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingTop,
                getDimenPx(AppResources.DimenRes.list_padding),
                binding.frameList.paddingBottom
            )
            if (vgvContentList == null) {
                vgvContentList = VerticalGridView(context ?: return).apply {
                    clipChildren = false
                    clipToPadding = false
                    setVerticalColumns(6)
                    verticalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                    horizontalSpacing = contextDpToPx(this@MovieSeriesListActivity.resources.getDimension(
                        AppResources.DimenRes.grid_spacing))
                }
                binding.frameList.apply {
                    removeAllViews()
                    addView(vgvContentList)
                }
                vgvContentList!!.requestFocus()

                // ── Pagination listener for in-page loading ──
                attachScrollListener()
            }
        }
        if (context != null){
            contentRepository.loadLive(sessionManager.isTvLayout(), categoryId, pageNumber, "")
        }
    }

    // ─────────────────────────────────────────────
    // Add virtual categories
    // ─────────────────────────────────────────────
    fun addCategoryItems(count:Long,favCount:Long){
        // Each insert goes to index 0, so the final order is All, Favorites, Recently Added,
        // followed by the real categories. Recently Added shows at most 50: a total of 120 shows
        // "50" and a total of 30 shows "30". The adapter, if it already exists, receives a copy of
        // the list.
        allItems?.add(0,
            CustomModel("Recently Added", if (count > 50) 50.toString() else count.toString())
        )
        allItems?.add(0,
            CustomModel("Favorites", favCount.toString())
        )
        allItems?.add(0,
            CustomModel("All", count.toString())
        )
        categoryAdapter?.updateCategories(allItems?.toList() ?: emptyList())
    }


    // ─────────────────────────────────────────────
    // Sort Dialog
    // ─────────────────────────────────────────────

    fun showSortDialog(sortOption:String) {
        if (binding.baseNavlayout.isVisible){binding.baseNavlayout.visibility = View.GONE}
        // optionName is the currently stored option. selectedOpt starts equal to sortOption and
        // changes with each tap, so pressing OK without a tap keeps the stored key.
        val optionName = SortOptionHelper.getSortOption(sortOption,this@MovieSeriesListActivity)
        val dialog = Dialog(this@MovieSeriesListActivity, AppResources.StyleRes.dialog_theme)
        dialog.setContentView(AppResources.LayoutIds.dialog_sort)
        checkNotNull(dialog.window).setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val linearRecentlyAdded = dialog.findViewById<View>(AppResources.ViewIds.sort_recently_added) as LinearLayout
        val linearAtoZ = dialog.findViewById<View>(AppResources.ViewIds.sort_a_to_z) as LinearLayout
        val linearZToA = dialog.findViewById<View>(AppResources.ViewIds.sort_z_to_a) as LinearLayout
        val linearNtoO = dialog.findViewById<View>(AppResources.ViewIds.sort_newest_to_oldest) as LinearLayout
        val textOkay = dialog.findViewById<View>(AppResources.ViewIds.btn_okay) as TextView
        val textCancel = dialog.findViewById<View>(AppResources.ViewIds.btn_cancel) as TextView
        // The newest-to-oldest row is hidden while one of these three categories is open.
        if (categoryName == "Favorites" || categoryName == "Recently Watched" || categoryName == "Recently Added") {
            linearNtoO.isVisible = false
        } else {
            linearNtoO.isVisible = true
        }
        if (optionName == PSSortOption.AtoZ) {
            linearAtoZ.isSelected = true
        } else if (optionName == PSSortOption.ZtoA) {
            linearZToA.isSelected = true
        } else if (optionName == PSSortOption.RECENTLY_ADDED) {
            linearRecentlyAdded.isSelected = true
        } else if (optionName == PSSortOption.NEWEST_TO_OLDEST) {
            linearNtoO.isSelected = true
        }
        var selectedOpt: String = sortOption
        linearRecentlyAdded.setOnClickListener {
            linearRecentlyAdded.isSelected = true
            linearAtoZ.isSelected = false
            linearZToA.isSelected = false
            linearNtoO.isSelected = false
            selectedOpt = SortOptionHelper.getSortKey(PSSortOption.RECENTLY_ADDED,this@MovieSeriesListActivity)
        }
        linearAtoZ.setOnClickListener {
            linearRecentlyAdded.isSelected = false
            linearAtoZ.isSelected = true
            linearZToA.isSelected = false
            linearNtoO.isSelected = false
            selectedOpt = SortOptionHelper.getSortKey(PSSortOption.AtoZ,this@MovieSeriesListActivity)
        }
        linearZToA.setOnClickListener {
            linearRecentlyAdded.isSelected = false
            linearAtoZ.isSelected = false
            linearZToA.isSelected = true
            linearNtoO.isSelected = false
            selectedOpt = SortOptionHelper.getSortKey(PSSortOption.ZtoA,this@MovieSeriesListActivity)
        }
        linearNtoO.setOnClickListener {
            linearRecentlyAdded.isSelected = false
            linearAtoZ.isSelected = false
            linearZToA.isSelected = false
            linearNtoO.isSelected = true
            selectedOpt = SortOptionHelper.getSortKey(PSSortOption.NEWEST_TO_OLDEST,this@MovieSeriesListActivity)
        }
        textCancel.setOnClickListener { dialog.dismiss() }
        // The key is written only when the choice differs from the stored one, but the list is
        // reset and reloaded in either case, without refetching categories. LIVE writes the live
        // key, and any type other than VOD or LIVE writes the series key.
        textOkay.setOnClickListener {
            if (SortOptionHelper.getSortOption(selectedOpt,this@MovieSeriesListActivity) != optionName) {
                if (streamType == PSStreamType.VOD){
                    AppPreferences.put(PrefKey.KEY_MOVIES_SORT_OPTION, selectedOpt)
                }else if (streamType == PSStreamType.LIVE){
                    AppPreferences.put(PrefKey.KEY_LIVE_SORT_OPTION, selectedOpt)
                }else{
                    AppPreferences.put(PrefKey.KEY_SERIES_SORT_OPTION, selectedOpt)
                }
            }
            dialog.dismiss()
            resetPagination()
            vodShowProgressDialog()
            reloadContent(false)
        }
        dialog.show()
    }

    // ─────────────────────────────────────────────
    // Adapter Setup
    // ─────────────────────────────────────────────
    fun setupAdapter(items: ArrayList<BaseModel>) {
        // Dismisses the progress dialog first, so every path that ends here closes it. Both grids
        // drop the old adapter before a new one is built with the lock flag of the current
        // category.
        dismissProgressDialog()
        if (vgvContentList != null) {
            vgvContentList!!.adapter = null
        }
        if (rvContentList != null) {
            rvContentList!!.adapter = null
        }
        contentAdapter = null
        contentAdapter = MovieSeriesListAdapter(
            lockEnabled = SortOptionHelper.isLockedCategory(categoryId),
            movieSeriesList = items,
            onFocus = { position, model ->clickedPosition = position },
            onClick = { onContentItemClick(it) },
            onLongClick = { view, model -> }
        )
        AppLogger.logErrorWithTag(TAG, "setObserver >> category set adapter")
        // If the grid for the current layout has not been built yet, the adapter is created but
        // attached nowhere. On TV, notifyRange(0, 30) is called on the RecyclerView's adapter.
        // Outside TV the VerticalGridView takes focus, calls notifyRange(0, 20) and records each
        // selected position for focusContentIfPossible.
        if (sessionManager.isTvLayout()) {
            // ── TV → RecyclerView ──────────────
            if (rvContentList != null) {
                rvContentList!!.adapter = contentAdapter
                rvContentList!!.adapter.notifyRange(0, 30)
            }
        } else {
            // ── Non-TV → VerticalGridView ──────
            vgvContentList?.apply {
                adapter = contentAdapter
                requestFocus()
                adapter.notifyRange(0, 20)
                setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(
                        parent: RecyclerView,
                        child: RecyclerView.ViewHolder?,
                        position: Int,
                        subposition: Int
                    ) {
                        super.onChildViewHolderSelected(parent, child, position, subposition)
                        selectedPosition = position
                    }
                })
            }

        }
    }

    /**
     * While the category panel is open, a click only closes it; the next click opens the detail
     * screen.
     */
    private fun onContentItemClick(model: BaseModel) {
        if (binding.baseNavlayout.isVisible) {
            binding.baseNavlayout.isVisible = false
        } else {
            openDetailScreen(model)
        }
    }

    /**
     * The model is placed in AppData's shared instance before each launch. The cast follows
     * streamType: VOD requires a Vod, LIVE requires a LiveChannel, and every other type requires a
     * Series; any mismatch throws ClassCastException. Live channels open the movie detail screen
     * with STREAM_TYPE LIVE added.
     */
    private fun openDetailScreen(model: BaseModel) {
        when (streamType) {
            PSStreamType.VOD -> {
                AppData.getInstance().setSelectedModel(model)
                this@MovieSeriesListActivity.launchVODMovieDetailActivity {
                    putExtra("MOVIE_ID", (model as Vod).streamId)
                }
            }

            PSStreamType.LIVE -> {
                AppData.getInstance().setSelectedModel(model)
                this@MovieSeriesListActivity.launchVODMovieDetailActivity {
                    putExtra("MOVIE_ID", (model as LiveChannel).streamId)
                    putExtra("STREAM_TYPE", PSStreamType.LIVE)
                }
            }

            else -> {
                AppData.getInstance().setSelectedModel(model)
                this@MovieSeriesListActivity.launchVODSeriesDetailActivity {
                    putExtra("SERIES_ID", (model as Series).seriesId)
                }
            }
        }
    }

    // ─────────────────────────────────────────────
    // Pagination
    // ─────────────────────────────────────────────
    private fun attachScrollListener() {
        // Works outside TV only, and only while the category is "All". On each scroll it estimates
        // how near clickedPosition is to the end of the loaded items and requests page pageNumber
        // once that end is within 50 items.
        if (!sessionManager.isTvLayout()) {
            vgvContentList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    AppLogger.logErrorWithTag("SCROLL_TV", "OUT TOP $categoryId")
                    if (categoryId == "All") {
                        val layoutManager = vgvContentList?.layoutManager
                        if (layoutManager != null) {
                            visibleItemCount = recyclerView.childCount
                            totalItemCount = layoutManager.itemCount
                            // The window is centred on the focused item. With clickedPosition 260
                            // and 24 children, firstVisibleItem is 248, and 300 loaded items pass
                            // 300 <= 248 + 24 + 50 = 322, so the next page is requested.
                            firstVisibleItem = (clickedPosition - visibleItemCount / 2).coerceAtLeast(0)
                            // When the grid grows past previousTotal, canLoadMore is cleared and
                            // the new total recorded. A request can only go out while canLoadMore
                            // is false. On the first page, 300 > 0 clears it and stores 300.
                            if (canLoadMore && totalItemCount > previousTotal) {
                                canLoadMore = false
                                previousTotal = totalItemCount
                            }
                            // Request the next page once the clicked item gets close to the end of the loaded items
                            if (!paginating && !canLoadMore && clickedPosition != -1
                                && totalItemCount <= firstVisibleItem + visibleItemCount + 50
                                && pageNumber <= totalPages
                            ) {
                                if (context != null) {
                                    when (streamType) {
                                        PSStreamType.VOD -> contentRepository.loadVod(sessionManager.isTvLayout(), categoryId, pageNumber, "")
                                        PSStreamType.SERIES -> contentRepository.loadSeries(sessionManager.isTvLayout(), categoryId, pageNumber, "")
                                        PSStreamType.LIVE -> contentRepository.loadLive(sessionManager.isTvLayout(), categoryId, pageNumber, "")
                                        else -> {}
                                    }
                                }
                                canLoadMore = true
                                // paginating marks a request as outstanding, so later scrolls send
                                // nothing until onItemsReceived clears it and appends the page.
                                paginating = true
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setNoDataVisible(visible: Boolean) {
        binding.txtNoDataFound.isVisible = visible
    }

    /**
     * Returns the result of moving focus to the categories icon when the selected position is in
     * the first row of the six-column grid (0 to 5, or -1 before any selection) and the grid
     * either has focus or does not exist. Otherwise returns false.
     */
    fun focusContentIfPossible(): Boolean {
        return if (selectedPosition < 6 && (vgvContentList?.hasFocus() != false )) {
            binding.imgCategories.requestFocus()
        } else {
            false
        }
    }

    /**
     * Back and right each close an open category panel and consume the key; right also moves focus
     * to the list frame. Up with the panel hidden may move focus to the categories icon, but the
     * key still reaches super.onKeyDown in that case.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding.baseNavlayout.isVisible) {
                        binding.baseNavlayout.isVisible = false
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.baseNavlayout.isVisible) {
                        binding.baseNavlayout.isVisible = false
                        binding.frameList.requestFocus()
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.baseNavlayout.visibility == View.GONE) {
                        focusContentIfPossible()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
