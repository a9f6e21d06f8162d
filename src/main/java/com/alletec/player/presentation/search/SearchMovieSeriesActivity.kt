/*
 * Runs a search screen for movies, series or live channels. Each edit of the search box resets
 * paging state, asks the SDK database whether data of the chosen stream type exists, and then
 * requests a result count from MovieSeriesViewModel. The count observer turns that count into a
 * page total and requests the first page, and the items observer either binds a fresh
 * MovieSeriesListAdapter or appends a later page. On non-TV devices, results sit in a
 * VerticalGridView whose scroll listener requests more pages near the end of the list, while TV
 * devices get a plain RecyclerView grid. Clicking a result stores it in shared state and opens the
 * matching detail screen, and D-pad up from the first grid row returns focus to the search box.
 */
package com.alletec.player.presentation.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.presentation.movie_series_list.MovieSeriesListAdapter
import com.alletec.player.presentation.movie_series_list.MovieSeriesViewModel
import com.alletec.player.presentation.shared.viewmodels.LibraryViewModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import app.ui.binding.SearchBarLayoutBinding
import extensions.SortOptionHelper
import extensions.addGridSpacing
import extensions.contextDpToPx
import extensions.getDimensionPx
import extensions.launchVODMovieDetailActivity
import extensions.launchVODSeriesDetailActivity
import extensions.onClickSetAction
import extensions.setMarginsPx
import extensions.setRecyclerColumns
import extensions.setVerticalColumns
import extensions.PageUtils
import kotlin.math.ceil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchMovieSeriesActivity : BaseActivity() {

    private val sharedViewModel: LibraryViewModel by viewModel()
    private val movieSeriesViewModel: MovieSeriesViewModel by viewModel()
    /**
     * Item count recorded the first time a scroll sees more items than before; it works with
     * canLoadMore to arm the next-page check.
     */
    private var lastLoadedCount = 0
    /**
     * Figures derived during scrolling for the paging check, reset by clearResults.
     * firstVisibleIndex is estimated from the selected position, not read from the layout manager.
     */
    private var firstVisibleIndex = 0
    private var visibleCount = 0
    private var itemCount = 0
    /**
     * True while a next-page request is pending; onItemsLoaded uses it to append rather than
     * rebind.
     */
    private var loadingMore = false
    private var listSize = 0
    /**
     * Page total from the latest count; at 0, no further page is requested.
     */
    private var totalPages = 0
    private lateinit var binding: SearchBarLayoutBinding
    private var models: ArrayList<BaseModel>? = null
    private var rvContentList: RecyclerView? = null
    private var vgvContentList: VerticalGridView? = null
    private var adapter: MovieSeriesListAdapter? = null
    private var streamType: PSStreamType = PSStreamType.VOD
    /**
     * Never reassigned in this class, so the scroll listener's "All" check always passes and the
     * adapter's lock flag is always computed for "All".
     */
    private var category: String = "All"
    private var query: String = ""
    /**
     * Adapter position of the child last selected in the VerticalGridView. It stays -1 until a
     * child is selected, which keeps onKeyDown from moving focus.
     */
    private var focusedRow = -1
    private val spanCount = 6
    /**
     * Position reported by the adapter's onFocus callback. The scroll listener pages from it and
     * does nothing while it is -1.
     */
    private var selectedPosition: Int = -1
    private var canLoadMore: Boolean = true
    /**
     * Next page number to request. It starts at 1 and grows by one for each non-empty batch
     * delivered.
     */
    private var page: Int = 1
    /**
     * Raised just before a page request and cleared when results arrive, so only answers to the
     * current search are handled.
     */
    private var awaitingItems: Boolean = false





    /* ---------------- RecyclerView SETUP ---------------- */

    private fun setupContentList() {
        // Reads the stream type before any listener exists, so the first search already uses it.
        getDataFromIntents()

        // TV layouts get a RecyclerView with grid spacing, and other devices get a Leanback
        // VerticalGridView; only the latter gets the scroll-paging listener.
        if (sessionManager.isTv()) {
            binding.frameList.setMarginsPx(
                left = getDimensionPx(R.dimen.framePadding),
                right = getDimensionPx(R.dimen.framePadding)
            )

            // The grid is created only once; a later call keeps the existing one.
            if (rvContentList == null) {
                context?.let {
                    rvContentList =
                        RecyclerView(it).apply {
                            clipChildren = false
                            clipToPadding = false
                            isNestedScrollingEnabled = false
                            setRecyclerColumns(spanCount)
                            addGridSpacing(
                                spanCount,contextDpToPx(this@SearchMovieSeriesActivity.resources.getDimension(R.dimen.gridItemSpacing)),
                                contextDpToPx(this@SearchMovieSeriesActivity.resources.getDimension(R.dimen.gridItemSpacing))

                            )
                        }
                    // Clearing the frame first leaves the new grid as its only child.
                    binding.frameList.removeAllViews()
                    binding.frameList.addView(rvContentList!!)
                }
            }

        } else {
            binding.frameList.setPadding(getDimensionPx(R.dimen.frameSidePadding),binding.frameList.paddingTop,getDimensionPx(R.dimen.frameSidePadding),binding.frameList.paddingBottom)
            if (vgvContentList == null) {
                context?.let {
                    vgvContentList =
                        VerticalGridView(it).apply {
                            clipChildren = false
                            clipToPadding = false
                            setVerticalColumns(spanCount)
                            verticalSpacing = contextDpToPx(this@SearchMovieSeriesActivity.resources.getDimension(R.dimen.gridSpacing))
                            horizontalSpacing = contextDpToPx(this@SearchMovieSeriesActivity.resources.getDimension(R.dimen.gridSpacing))
                        }
                    binding.frameList.removeAllViews()
                    binding.frameList.addView(vgvContentList!!)
                    vgvContentList?.requestFocus()
                }
                // Attached only when the grid is first created, so repeated setup does not stack
                // scroll listeners.
                attachScrollListener()
            }
        }
        // Focus ends on the search box, taking it from the grid that requested it above.
        binding.searchInput.requestFocus()
    }

    private fun getDataFromIntents() {
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("STREAM_TYPE") && intent.extras!!.getSerializable(
                    "STREAM_TYPE"
                ) != null
            ) {
                // Keeps the VOD default unless the extra is present and non-null; any other
                // serializable type stored there makes this cast throw.
                streamType =
                    intent.getSerializableExtra("STREAM_TYPE") as PSStreamType
            }
        }
    }

    /**
     * Each branch stores the model in shared state before launching, so the detail screen can read
     * it. LIVE reuses the movie detail screen and marks it with a STREAM_TYPE extra, and every
     * type other than VOD and LIVE is treated as a series. The casts throw if the model does not
     * match the stream type.
     */
    private fun openDetails(model: BaseModel) {
        when (streamType) {
            PSStreamType.VOD -> {
                AppData.sharedState.get().setSelectedModel(model)
                launchVODMovieDetailActivity {
                    putExtra("MOVIE_ID", (model as Vod).streamId)
                }
            }
            PSStreamType.LIVE -> {
                AppData.sharedState.get().setSelectedModel(model)
                launchVODMovieDetailActivity {
                    putExtra("MOVIE_ID", (model as LiveChannel).streamId)
                    putExtra("STREAM_TYPE", PSStreamType.LIVE)
                }
            }
            else -> {
                AppData.sharedState.get().setSelectedModel(model)
                launchVODSeriesDetailActivity {
                    putExtra("SERIES_ID", (model as Series).seriesId)
                }
            }
        }
    }

    /**
     * Returns all paging state to a first-page start. Clearing awaitingItems makes
     * onChannelsLoaded ignore a page still in flight from the previous query.
     */
    private fun clearResults() {
        models?.clear()
        models = null
        totalPages = 0
        listSize = 0
        page = 1
        loadingMore = false
        lastLoadedCount = 0
        canLoadMore = true
        awaitingItems = false
        firstVisibleIndex = 0
        visibleCount = 0
        itemCount = 0
    }

    private fun onItemsLoaded(items: List<BaseModel>) {
        AppLogger.logErrorWithTag(TAG, "setObserver >> category set up pagination  loadMore=${loadingMore}")
        // The page number is advanced before branching, so after the first batch the next request
        // asks for page 2.
        page++
        if (loadingMore) {
            loadingMore = false
            // canLoadMore stays false after an append, so the next scroll skips re-recording
            // lastLoadedCount and goes straight to the distance check.
            canLoadMore = false

            AppLogger.logErrorWithTag(TAG, "setObserver >> category set up pagination list update in page")

            // Example: with 50 rows shown and 50 appended, an insert of 50 rows starting at
            // position 50 is notified.
            val oldPos = adapter?.itemCount ?: 0
            adapter?.appendItems(items)
            val newPos: Int = items.size
            adapter?.notifyItemRangeInserted(oldPos, newPos)
        }
        else {
            // Fresh load
            listSize = items.size
            // The adapter receives a new ArrayList, not the observed list itself.
            bindAdapter(ArrayList(items))
        }

    }

    /**
     * Rebuilds the adapter from scratch after detaching the old one from both grids. It also hides
     * the progress dialog, so each fresh result, empty list or blank query ends loading.
     */
    private fun bindAdapter(list: ArrayList<BaseModel>) {
        dismissProgressDialog()
        vgvContentList?.adapter = null
        rvContentList?.adapter = null
        adapter = null
        adapter =
            MovieSeriesListAdapter(
                SortOptionHelper.isLockedCategory(category),
                list,
                onFocus = { pos, item -> onItemSelected(pos, item) },
                onClick = { item -> onItemClick(item) },
                onLongClick = { view, item -> ignoreItemView(view, item) }
            )


        AppLogger.logErrorWithTag(TAG, "setObserver >> category set adapter")

        // Only the grid matching the device type exists, so only that grid receives the adapter.
        if (sessionManager.isTv()) {

            rvContentList?.adapter = adapter
        } else {

            vgvContentList?.apply {
                this.adapter = this@SearchMovieSeriesActivity.adapter
                setOnChildViewHolderSelectedListener(object :
                    OnChildViewHolderSelectedListener() {
                    override fun onChildViewHolderSelected(
                        parent: RecyclerView,
                        child: RecyclerView.ViewHolder?,
                        position: Int,
                        subposition: Int
                    ) {
                        super.onChildViewHolderSelected(parent, child, position, subposition)
                        // Read by onKeyDown; positions below spanCount are in the top row.
                        focusedRow = position
                    }
                })
            }
        }
    }

    private fun onItemSelected(position: Int, item: BaseModel) {

        selectedPosition = position
    }

    private fun onItemClick(item: BaseModel) {

        openDetails(item)
    }

    private fun ignoreItemView(view: View, item: BaseModel) {

    }

    private fun showNoData(noData: Boolean, isSearched: Boolean = false) {
        binding.txtNoDataFound.isVisible = noData

    }

    /**
     * Paging runs in two phases. The first scroll that sees more items than lastLoadedCount
     * disarms canLoadMore and records the count. After that, any scroll with no request pending
     * checks whether the selection is within 50 items of the end, and if page does not exceed
     * totalPages, it requests that page.
     */
    private fun attachScrollListener() {
        if (!sessionManager.isTv()) {
            vgvContentList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    AppLogger.logErrorWithTag("SCROLL_TV", "OUT TOP $category")
                    if (category == "All") {
                        vgvContentList?.let {
                            val layoutManager = it.layoutManager
                            if (layoutManager == null)
                                return
                            visibleCount = recyclerView.childCount
                            itemCount = layoutManager.itemCount
                            // Example: selection 10 with 24 children gives 10 - 12 = -2, which is
                            // floored to 0.
                            firstVisibleIndex = (selectedPosition - (visibleCount / 2)).coerceAtLeast(0)
                            if (canLoadMore && itemCount > lastLoadedCount) {
                                canLoadMore = false
                                lastLoadedCount = itemCount
                            }
                            if (!loadingMore && !canLoadMore) {

                                val triggerPosition = selectedPosition
                                // Nothing is requested until the adapter has reported a selection.
                                if (triggerPosition == -1)
                                    return
                                // Example: with 300 items, item 260 selected and 24 children
                                // visible, firstVisibleIndex is 248. Since 300 <= 248 + 24 + 50,
                                // the next page is requested.
                                if (itemCount <= firstVisibleIndex + visibleCount + 50) {
                                    if (page <= totalPages) {
                                        context?.let {

                                            movieSeriesViewModel.searchStreams(
                                                query,
                                                sessionManager.isTv(),
                                                category,
                                                page,
                                                streamType,
                                            )
                                        }
                                        // Setting canLoadMore back to true together with
                                        // loadingMore blocks further requests until onItemsLoaded
                                        // sets both to false.
                                        canLoadMore = true
                                        loadingMore = true
                                        awaitingItems = true
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun observeViewModels() {
        // Both streams are observed with this activity as lifecycle owner, so updates stop once it
        // is destroyed.
        movieSeriesViewModel.items.observe(this, ::onChannelsLoaded)
        movieSeriesViewModel.countData.observe(this, ::onCountLoaded)
    }

    private fun onChannelsLoaded(searchedResults: List<BaseModel>?) {
        AppLogger.logErrorWithTag("SEARCH_DATA", "setObserver >> category get channels list = ${searchedResults?.size}")
        // Results that arrive when no page request of the current search is pending are dropped.
        if (!awaitingItems) return
        awaitingItems = false
        if (!searchedResults.isNullOrEmpty()) {
            onItemsLoaded(searchedResults)
        } else {
            // A null or empty page counts as no results: the message is shown, paging stops and
            // the adapter is emptied.
            showNoData(true)
            totalPages = 0
            adapter?.replaceItems(searchedResults ?: emptyList())
        }
    }

    private fun onCountLoaded(count: Long?) {
        AppLogger.logError(
            "check queries >> getTotalSearchChannel Count=${count}"
        )
        // A null count is ignored, which leaves the previous results in place.
        count?.let { count ->
            if (count <= 0) {
                dismissProgressDialog()
                showNoData(true)
                totalPages = 0
                bindAdapter(arrayListOf())
            } else {
                showNoData(false)
                // Example: a count of 120 with a PAGE_SIZE of 50 gives ceil(2.4), which is 3
                // pages.
                totalPages = ceil(count / PageUtils.PAGE_SIZE.toDouble()).toInt()
                // The flag is raised before the request so the items observer accepts the first
                // page; page is 1 here after clearResults.
                awaitingItems = true
                movieSeriesViewModel.searchStreams(
                    query,
                    sessionManager.isTv(),
                    category,
                    page,
                    streamType
                )
            }
        }
    }

    fun setupListeners() {
        binding.imgBack.onClickSetAction(::onBackClicked)
        binding.cancel.onClickSetAction(::onClearClicked)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
                //Nothing to do here
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke restarts the search from page 1, and a blank query shows an empty
                // grid instead of searching.
                query = s.toString()
                clearResults()
                if (query.isBlank()) {
                    bindAdapter(arrayListOf())
                } else {
                    search(query)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                //Nothing to do here
            }

        })
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onClearClicked(view: View) {
        // Emptying the text triggers onTextChanged, which clears the results and binds an empty
        // adapter.
        binding.searchInput.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBarLayoutBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)
        // The grid is built before the listeners exist, so a search always has a view to bind its
        // results to.
        setupContentList()
        setupListeners()
        observeViewModels()
    }

    /**
     * Consumes D-pad up only when a top-row grid item is selected and the search box lacks focus;
     * every other key falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                if (focusedRow != -1 &&
                    (focusedRow < spanCount)
                ) {
                    if (!binding.searchInput.hasFocus()) {
                        binding.searchInput.requestFocus()
                        return true
                    }

                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * All three handled types follow the same path. If the SDK database holds data of that type,
     * counting starts and onCountLoaded continues the chain; otherwise the loader and the non-TV
     * grid are hidden. Any other stream type does nothing.
     */
    fun search(newText: String) {
        when (streamType) {
            PSStreamType.VOD -> {
                PurpleSDK.db.isDataAvailable(PSStreamType.VOD) { it: Boolean ->
                    if (it) {
                        context?.let {
                            movieSeriesViewModel.countSearchResults(
                                newText, streamType, category
                            )
                        }
                    }
                    else {
                        hideLoader()
                        vgvContentList?.isVisible = false
                    }
                }
            }

            PSStreamType.SERIES -> {

                PurpleSDK.db.isDataAvailable(PSStreamType.SERIES) { it: Boolean ->
                    if (it) {
                        context?.let {
                            movieSeriesViewModel.countSearchResults(
                                newText, streamType, category
                            )
                        }
                    }
                    else {
                        hideLoader()
                        vgvContentList?.isVisible = false
                    }
                }
            }

            PSStreamType.LIVE -> {
                PurpleSDK.db.isDataAvailable(PSStreamType.LIVE) { it: Boolean ->
                    if (it) {
                        context?.let {
                            movieSeriesViewModel.countSearchResults(
                                newText, streamType, category
                            )
                        }
                    }
                    else {
                        hideLoader()
                        vgvContentList?.isVisible = false
                    }
                }
            }

            else -> {}
        }
    }
}
