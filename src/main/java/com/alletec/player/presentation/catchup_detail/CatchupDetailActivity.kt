/*
 * Runs a catchup screen that lists channels by category or search, pages them into a grid, shows
 * the dates and programs of a picked channel, and plays a chosen program. Categories arrive from
 * the view model, get three special entries at the front, and loadChannels picks one. A posted
 * loadRunnable then resets paging and asks for a count, and the count observer derives totalPages
 * and requests a page. Pages flow through appendChannels into showChannels or into the existing
 * adapter. A channel click posts resetRunnable to fetch catchup data, whose groupedShows result
 * fills the date grid and then the program grid.
 */
package com.alletec.player.presentation.catchup_detail

import adapters.ChannelListAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.catchup.CatchupDateAdapter
import app.catchup.CatchupDescAdapter
import app.catchup.LiveTvCatchupViewModel
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppInstallChecker
import com.alletec.player.utils.AppPreferences
import app.ui.binding.MainScreenBinding
import dialog.TwoButtonDialog
import dialogs.ItemPickerDialog
import io.reactivex.rxjava3.disposables.Disposable
import extensions.dp
import extensions.dpVertical
import extensions.formatName
import extensions.playWithExternalPlayer
import extensions.setHeightDp
import extensions.setPaddingDp
import extensions.setStartPaddingDp
import extensions.setTextSizeSp
import extensions.setupGrid
import extensions.startPlayerActivity
import extensions.PageUtils
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.PrefKey
import kotlin.math.ceil

class CatchupDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stays true until the first delayed block in showChannels runs, and chooses the payload sent
     * to item 0 there: 500 on the first load, 600 afterwards.
     */
    private var initialLoad = true
    /**
     * Index into channels of the current category. It starts at -1, so the first forward step
     * lands on index 0.
     */
    private var currentIndex = -1
    /**
     * Subscription made in observePlayerState. It is disposed in both finish and onDestroy, and
     * nulling it turns the second call into a no-op.
     */
    private var disposable: Disposable? = null
    /**
     * Next page to request. It starts at 1 and advances once per non-empty page in appendChannels,
     * and paging stops once it exceeds totalPages.
     */
    private var pageNumber = 1
    private var totalPages = 0
    /**
     * Position of the clicked channel, also used to centre the preload window in the scroll
     * listener. -1 means nothing is picked.
     */
    private var selectedIndex: Int = -1
    /**
     * Last clicked channel; a repeat click on the same one is ignored. resetRunnable casts it to
     * LiveChannel, and it is only posted for that type.
     */
    private var selectedChannel: BaseModel? = null

    private val viewModel by viewModel<LiveTvCatchupViewModel>()
    private lateinit var binding: MainScreenBinding
    /**
     * Category list with the three special entries inserted at the front. It stays null until
     * categories arrive, so loadChannels and the picker do nothing before then.
     */
    private var channels: ArrayList<BaseModel>? = null

    /**
     * Holds either the categoryId of a real category or the title of a special one ("All",
     * "Favorites", "Recently Added"). It is passed to the count and page requests.
     */
    private var currentCategory = ""
    private var searchQuery = ""

    private var dateAdapter: CatchupDateAdapter? = null
    private var programAdapter: CatchupDescAdapter? = null
    /**
     * Every channel loaded so far across pages, searched by uid when the dashboard channel is
     * restored.
     */
    private var allChannels: ArrayList<BaseModel> = ArrayList()
    private var channelAdapter: ChannelListAdapter? = null

    /**
     * Set when the scroll listener requests another page, so that appendChannels appends instead
     * of replacing the list.
     */
    private var isLoadingMore = false
    private var allowLoadMore = true
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private var visibleCount = 0
    private var preloadIndex = 0
    /**
     * Lock flag taken from a category or a clicked channel. It chooses the PIN dialog path and is
     * cleared at the end of loadChannels and of handleChannelClick.
     */
    private var isLocked = false
    private var totalCount = 0
    /**
     * Set when the player state reports open. The next loadChannels keeps the current category,
     * skips the lock dialog and reloads with no delay.
     */
    private var ignoreSelection = false
    /**
     * Pairs of date string and shows from groupedShows; onDateSelected looks up a date's shows
     * here.
     */
    private var categoryGroups: List<Pair<String, ArrayList<CatchupShowModel>>> = emptyList()
    private var isFromDashboard = false
    private var dashboardChannel: BaseModel? = null
    private var descSelected = -1
    private var dateSelected = -1
    /**
     * Grid position recorded by the channel list's selection listener. DPAD_UP reads it to leave
     * the list from the top row.
     */
    private var channelPosition = -1
    /**
     * Two main-thread handlers: mainHandler schedules resetRunnable and handler schedules
     * loadRunnable. Each post is preceded by removeCallbacks, so only the latest request stays
     * pending.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Clears the date and program grids, shows the spinner and requests catchup data for the
     * selected channel's streamId ("" when null). The result comes back through groupedShows.
     */
    private val resetRunnable = Runnable {
        dateAdapter?.clearSelection()
        dateAdapter?.submitList(ArrayList())
        programAdapter?.submitList(ArrayList())
        binding.vgvCatchupDate.visibility = View.GONE
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtNoDataForCatchUpDesc.visibility = View.GONE
        viewModel.fetchCatchup((selectedChannel as LiveChannel).streamId ?: "")
    }
    /**
     * Resetting paging first makes the count observer fetch page 1, and the first page then takes
     * the replace path in appendChannels.
     */
    private val loadRunnable = Runnable {
        resetState()
        viewModel.loadChannelCount(currentCategory)
    }

    /**
     * The binding must exist before any view setup, and the adapters are created before the
     * observers can deliver data. Scroll paging is added only when sessionManager.isMobile() is
     * false, and categories are requested only when the active profile uid is non-zero.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)
        readIntentExtras()
        if (sessionManager.isMobile()) applyTabletLayout()
        setupBaseViews()
        bindClickListeners()
        setupCatchupViews()
        initSearch()
        setupAdapters()
        observePlayerState()
        observeViewModel()
        if (!sessionManager.isMobile()) addScrollListener()
        if (sessionManager.activeProfile().uid != 0L) viewModel.loadCategories()
    }

    /**
     * Dashboard mode is read only when the extra is present. The channel to restore comes from
     * sessionManager.lastChannel() and is kept only if non-null.
     */
    fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("isFromDashboard")) {
            isFromDashboard = extras.getBoolean("isFromDashboard")
            val channel = sessionManager.lastChannel()
            if (channel != null) dashboardChannel = channel
        }
    }

    /**
     * finish can run before onDestroy, so both dispose the subscription.
     */
    override fun onDestroy() {
        disposable?.dispose()
        disposable = null
        super.onDestroy()
    }

    override fun finish() {
        disposable?.dispose()
        disposable = null
        super.finish()
    }

    /**
     * The search icon steps to the previous category and the logo to the next. The close icon
     * clears the search and reloads the current category at once, without the debounce. The
     * category label opens a picker whose chosen item is passed by index.
     */
    override fun onClick(v: View?) {
        when {
            v === binding.searchIcon -> {
                loadChannels(false)
            }

            v === binding.logoImage -> {
                loadChannels(true)
            }

            // While the locked-category message is shown, the close icon does nothing.
            v === binding.closeIcon -> {
                if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE && binding.txtNoDataforChannelVgv.text == getString(
                        R.string.category_locked
                    )
                ) return
                binding.edtSearch.text.clear()
                searchQuery = ""
                setEmptyVisibility(false)
                resetState()
                viewModel.loadChannelCount(currentCategory)
            }

            v === binding.txtCategoryType -> {
                channels?.let { data ->
                    ItemPickerDialog.Builder().setItems(data).setSelectedCategory(currentCategory).setOnItemClick {
                        loadChannels(false, false, channels?.indexOf(it))
                    }.show(this)
                }
            }
        }
    }

    /**
     * Moves focus between panes by hand. Left goes from programs to dates to channels, or to
     * search when the list has no children. Right goes the other way. Up leaves the channel list
     * for search when channelPosition is below 1, which includes -1. Any key not handled falls
     * through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (binding.emptyState.actionButton.hasFocus()) {
                        return binding.logoImage.requestFocus()
                    } else if (binding.vgvCatchupDesc.hasFocus()) return binding.vgvCatchupDate.requestFocus()
                    else if (binding.vgvCatchupDate.hasFocus()) {
                        if (binding.vgvChannelList.childCount > 0) return binding.vgvChannelList.requestFocus()
                        else return binding.edtSearch.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.vgvChannelList.hasFocus()) {
                        return binding.vgvCatchupDate.requestFocus()
                    } else if (binding.vgvCatchupDate.hasFocus()) return binding.vgvCatchupDesc.requestFocus()
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.vgvChannelList.hasFocus() && channelPosition < 1) return binding.edtSearch.requestFocus()
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.emptyState.actionButton.hasFocus()) return binding.logoImage.requestFocus()
                    else if (binding.edtSearch.hasFocus()) {
                        if (binding.vgvChannelList.childCount > 0) return binding.vgvChannelList.requestFocus()
                        else return binding.vgvCatchupDate.requestFocus()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * skip(1) ignores the first emission. After that, a true value marks ignoreSelection and
     * reloads categories, so the current category is rebuilt and reloaded once the player has
     * opened. This is skipped while the locked message is shown.
     */
    fun observePlayerState() {
        disposable =
            sessionManager.playerState().skip(1)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(isOpen: Boolean) {
                        if (binding.txtNoDataforChannelVgv.visibility == View.VISIBLE && binding.txtNoDataforChannelVgv.text == getString(
                                R.string.category_locked
                            )
                        ) return
                        if (isOpen == true) {
                            ignoreSelection = true
                            viewModel.loadCategories()
                        }
                    }
                })
    }

    /**
     * Initial state: the spinner shows and the date grid stays hidden until groupedShows delivers
     * dates.
     */
    fun setupCatchupViews() {
        binding.emptyState.messageText.text = getString(R.string.catch_up)
        binding.catchUpProgress.visibility = View.VISIBLE
        binding.txtCategoryType.isSelected = true
        binding.vgvCatchupDate.visibility = View.GONE
        setHeaderTitle(getString(R.string.catch_up))
    }

    /**
     * A date click fills the program grid; a program click opens playback. The two listeners only
     * record the selected positions.
     */
    fun setupAdapters() {
        dateAdapter = CatchupDateAdapter(sessionManager.isMobile(), { date ->
            onDateSelected(date)
        })
        programAdapter = CatchupDescAdapter(sessionManager.isMobile(), { item, selectedIndex ->
            onProgramSelected(item, selectedIndex)
        })
        binding.vgvCatchupDesc.setupGrid()
        binding.vgvCatchupDate.setupGrid()
        binding.vgvCatchupDesc.adapter = programAdapter
        binding.vgvCatchupDate.adapter = dateAdapter
        binding.vgvCatchupDate.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                dateSelected = position
            }
        })
        binding.vgvCatchupDesc.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                descSelected = position
            }
        })
    }

    private fun bindClickListeners() {
        binding.searchIcon.setOnClickListener(this)
        binding.logoImage.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.txtCategoryType.setOnClickListener(this)
    }

    /**
     * Only IME_ACTION_NEXT starts a search: paging is reset and the search count is requested, and
     * its observer fetches the first result page. Returning false leaves the default editor action
     * handling in place.
     */
    fun initSearch() {
        binding.edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                searchQuery = v?.text.toString()
                resetState()
                viewModel.loadSearchCount(searchQuery)
            }
            false
        })
    }

    /**
     * Paging trigger. When the list grows past lastVisibleItem, allowLoadMore turns false and the
     * new size is recorded. A page is then requested when no load is running, the remaining items
     * (total minus visible) are at most preloadIndex + 250, and pages remain. For example, with
     * 200 items and 10 visible, 190 <= 250 triggers a load; with 300 items, 290 does not.
     */
    fun addScrollListener() {
        binding.vgvChannelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                val gridLayoutManager = binding.vgvChannelList.layoutManager ?: return
                visibleCount = rv.childCount
                totalItemCount = gridLayoutManager.itemCount
                // Centres the window on the selection: selectedIndex 40 with 12 visible gives 34,
                // and -1 is coerced to 0.
                preloadIndex = (selectedIndex - visibleCount / 2).coerceAtLeast(0)
                if (allowLoadMore && totalItemCount > lastVisibleItem) {
                    allowLoadMore = false
                    lastVisibleItem = totalItemCount
                }
                if (!isLoadingMore && !allowLoadMore && (totalItemCount - visibleCount) <= (preloadIndex + 250) && pageNumber <= totalPages) {
                    binding.progressLoadCatchup.visibility = View.VISIBLE
                    if (searchQuery.isEmpty()) viewModel.loadChannels(currentCategory, pageNumber)
                    else viewModel.loadSearchCount(searchQuery)
                    allowLoadMore = true
                    isLoadingMore = true
                }
            }
        })
    }

    private fun applyTabletLayout() {
        val params = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = dp(30)
        params.marginEnd = dp(25)
        params.bottomMargin = dpVertical(25)
        binding.bgHeader.setHeightDp(100)
        binding.edtSearch.setHeightDp(85)
        binding.edtSearch.setTextSizeSp(11)
        binding.layoutTop.setPaddingDp(30)
        binding.txtCategoryType.setTextSizeSp(17)
        binding.vgvCatchupDate.setStartPaddingDp(25)
        binding.vgvCatchupDesc.setPaddingDp(25)
    }

    /**
     * The pin-blocked text wins over the others, and other code reads it as a marker to ignore
     * input. When hiding, the text is left as it was.
     */
    fun setEmptyVisibility(show: Boolean, isPinBlocked: Boolean = false) {
        binding.txtNoDataforChannelVgv.visibility = if (show) View.VISIBLE else View.GONE
        if (isPinBlocked) binding.txtNoDataforChannelVgv.text = resources.getString(R.string.category_locked)
        else if (show) {
            if (currentCategory == "Favorites") binding.txtNoDataforChannelVgv.text =
                resources.getString(R.string.no_favorites_found)
            else binding.txtNoDataforChannelVgv.text = resources.getString(R.string.no_channels_found)
        }
    }

    private fun observeViewModel() {
        viewModel.categories.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                binding.progressLoadCatchup.visibility = View.GONE
                Toast.makeText(
                    this@CatchupDetailActivity, resources.getString(R.string.no_category_found), Toast.LENGTH_SHORT
                ).show()
                finish()
            } else {
                // A fresh copy replaces the list, so repeated category loads do not stack the
                // special entries.
                channels = ArrayList(data)
                // The count of all catchup channels and then the favorites count are read in
                // nested callbacks before the special entries are added.
                PurpleSDK.db.liveTv().searchAndSortCount(isCatchup = true) { allCount ->
                    PurpleSDK.db.liveTv().searchAndSortByFavoriteCount(isCatchup = true) { favoriteCount ->
                        addSpecialCategories(allCount, favoriteCount)
                    }
                }
            }
        }
        // A null count is ignored. With a page size of 50, a count of 101 gives ceil(2.02) = 3
        // pages.
        viewModel.channelCount.observe(this) { count ->
            if (count == null) return@observe
            if (count <= 0) {
                setEmptyVisibility(true)
                totalPages = 0
                showChannels(ArrayList())
            } else {
                setEmptyVisibility(false)
                totalPages = ceil(count.toDouble() / PageUtils.PAGE_SIZE).toInt()
                // A positive category count starts the first page fetch of currentCategory at
                // pageNumber.
                viewModel.loadChannels(currentCategory, pageNumber)
            }
        }
        // Unlike channelCount, a null search count is treated as empty.
        viewModel.searchCount.observe(this) { count ->
            if (count == null || count <= 0) {
                setEmptyVisibility(true)
                totalPages = 0
                showChannels(ArrayList())
            } else {
                setEmptyVisibility(false)
                totalPages = ceil(count.toDouble() / PageUtils.PAGE_SIZE).toInt()
                // A positive search count starts the search page fetch with the current query at
                // pageNumber.
                viewModel.searchChannels(searchQuery, pageNumber)
            }
        }
        // Empty pages are dropped here, so pageNumber does not advance for them.
        viewModel.channels.observe(this) { data -> if (!data.isNullOrEmpty()) appendChannels(data) }
        viewModel.searchResults.observe(this) { data -> if (!data.isNullOrEmpty()) appendChannels(data) }
        // The previously selected date gets payload 200 before the list is replaced. After 500 ms
        // the date grid scrolls to the top, item 0 gets payload 100 and the spinner hides. Null
        // data or no dates shows the no-data text.
        viewModel.groupedShows.observe(this) { data ->
            if (data != null) {
                dateAdapter?.notifyItemChanged(dateAdapter?.selectedPosition ?: 0, 200)
                categoryGroups = data
                val dates = data.map { it.first }
                if (dates.isNotEmpty()) {
                    binding.txtNoDataForCatchUpDesc.visibility = View.GONE
                    binding.vgvCatchupDate.visibility = View.VISIBLE
                    dateAdapter?.submitList(dates)
                    binding.vgvCatchupDate.postDelayed({
                        binding.vgvCatchupDate.smoothScrollToPosition(0)
                        dateAdapter?.notifyItemChanged(0, 100)
                        binding.catchUpProgress.visibility = View.GONE
                        binding.vgvCatchupDate.visibility = View.VISIBLE
                    }, 500)
                } else {
                    binding.vgvCatchupDate.visibility = View.GONE
                    binding.catchUpProgress.visibility = View.GONE
                    binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
                }
            } else {
                binding.vgvCatchupDate.visibility = View.GONE
                binding.catchUpProgress.visibility = View.GONE
                binding.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Three inserts at index 0, in reverse, leave "All", "Favorites" and "Recently Added" at
     * positions 0, 1 and 2. The Recently Added count is capped as text: 73 gives "50" and 12 gives
     * "12". Stepping forward from -1 then selects "All" with no delay.
     */
    private fun addSpecialCategories(allCount: Long, favoriteCount: Long) {
        channels?.add(0, CustomModel("Recently Added", if (allCount > 50) "50" else "$allCount"))
        channels?.add(0, CustomModel("Favorites", "$favoriteCount"))
        channels?.add(0, CustomModel("All", "$allCount"))
        loadChannels(category = true, isFromLaunch = true)
    }

    /**
     * category true steps forward, false steps back, and integer picks an index directly. Forward
     * from the last index wraps to -1 and then to 0; back from 0 wraps to size and then to size -
     * 1. With 10 entries, forward from 9 gives 0 and back from 0 gives 9.
     */
    fun loadChannels(
        category: Boolean,
        isFromLaunch: Boolean = false,
        integer: Int? = null,
    ) {
        if (isLocked) return
        binding.edtSearch.text.clear()
        searchQuery = ""
        channels?.let { data ->
            if (!ignoreSelection) {
                if (integer != null) currentIndex = integer
                else {
                    if (!isFromDashboard) {
                        when {
                            category && currentIndex >= data.size - 1 -> currentIndex = -1
                            !category && currentIndex == 0 -> currentIndex = data.size
                        }
                        if (category) currentIndex++ else currentIndex--
                    }
                }
                // In dashboard mode the index is always replaced by the "Recently Added" entry.
                currentIndex = if (!isFromDashboard) currentIndex else data.indexOfFirst { it is CustomModel && it.title == "Recently Added" }
                val item = data[currentIndex]
                // LiveChannel entries are real categories carrying the lock flag, name and
                // categoryId; CustomModel entries are the special ones, named by title.
                if (item is LiveChannel) {
                    isLocked = item.lock
                    // A pending load is cancelled so the locked category does not load before the
                    // dialog decides.
                    if (isLocked) handler.removeCallbacks(loadRunnable)
                    binding.txtCategoryType.text = String.format("%s", formatName(item.categoryName))
                    currentCategory = item.categoryId ?: ""
                } else if (item is CustomModel) {
                    currentCategory = item.title ?: ""
                    binding.txtCategoryType.text = when (item.title) {
                        "All" -> getString(R.string.all)
                        "Favorites" -> getString(R.string.favorites)
                        "Recently Added" -> getString(R.string.recently_added)
                        else -> "Uncategorized"
                    }
                }
            }
            // A category picked by index from the picker dialog is checked for the lock as well.
            if (isLocked && !ignoreSelection && sessionManager.isPinEnabled()) {
                // The positive action shows the locked message with an empty list; the negative
                // action posts the load with no delay.
                resetState()
                TwoButtonDialog.Builder()
                    .onPositive {
                        setEmptyVisibility(true, isPinBlocked = true)
                        showChannels(ArrayList())
                    }
                    .onNegative {
                        handler.removeCallbacks(loadRunnable)
                        handler.postDelayed(loadRunnable, 0L)
                    }
                    .create(this)
            } else {
                handler.removeCallbacks(loadRunnable)
                // A 500 ms delay lets rapid category steps collapse into one load, while launch
                // and the reload after the player opens run at once. ignoreSelection is cleared
                // here so only one call honours it.
                handler.postDelayed(loadRunnable, if (isFromLaunch || ignoreSelection) 0L else 500L)
                ignoreSelection = false
            }
            // Clearing the flag makes the next category step or click start unlocked.
            isLocked = false
        }
    }

    /**
     * Returns paging to page 1 with an empty list. It must run before any count request, so that
     * the next page replaces the list rather than appends to it.
     */
    fun resetState() {
        selectedIndex = -1
        allChannels.clear()
        totalPages = 0
        totalCount = 0
        pageNumber = 1
        isLoadingMore = false
        lastVisibleItem = 0
        allowLoadMore = true
        preloadIndex = 0
        visibleCount = 0
        totalItemCount = 0
    }

    /**
     * Advances pageNumber for each non-empty page. A page that the scroll listener requested is
     * appended to both lists and inserted after the adapter's old size: with 50 shown and 50 new,
     * the range is 50 to 99. Any other page replaces everything and rebuilds the adapter.
     */
    fun appendChannels(channelList: List<BaseModel>) {
        binding.progressLoadCatchup.visibility = View.GONE
        if (channelList.isNotEmpty()) {
            pageNumber++
            if (isLoadingMore) {
                isLoadingMore = false
                allowLoadMore = false
                allChannels.addAll(channelList)
                val insertPosition = channelAdapter?.channelList?.size ?: 0
                channelAdapter?.channelList?.addAll(channelList)
                channelAdapter?.notifyItemRangeInserted(insertPosition, channelList.size)
            } else {
                totalCount = channelList.size
                allChannels = ArrayList(channelList)
                showChannels(ArrayList(channelList))
            }
        }
    }

    /**
     * Builds a new adapter and selection listener on every call, after clearing the old adapter's
     * selection. Empty input stops right after attaching the empty adapter.
     */
    fun showChannels(items: List<BaseModel>) {
        binding.vgvChannelList.visibility = View.VISIBLE
        channelAdapter?.selectedIndex = -1
        channelAdapter =
            ChannelListAdapter(ArrayList(items), sessionManager.isMobile(), { index, channelId, channel ->
                onChannelSelected(index, channelId, channel)
            }, { index, channelId, channel ->
                handleChannelClick(index, channelId, channel)
            })
        binding.vgvChannelList.adapter = channelAdapter
        binding.vgvChannelList.setupGrid()
        binding.vgvChannelList.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                channelPosition = position
            }
        })

        // If list is empty then do nothing
        if (items.isEmpty()) return

        // Restore the dashboard channel's position, or refresh the first item
        binding.vgvChannelList.postDelayed({
            if (isFromDashboard && dashboardChannel is LiveChannel) {
                // Position of the dashboard channel, matched by uid among the channels loaded so
                // far.
                val position = allChannels.indexOfFirst {
                    it is LiveChannel && it.uid == (dashboardChannel as LiveChannel).uid
                }
                binding.vgvChannelList.scrollToPosition(position)
                selectedIndex = position
                binding.vgvChannelList.selectedPosition = position
                binding.vgvChannelList.requestFocus()
                // The previously highlighted item gets payload 200. The posted scrollToChannel
                // then highlights the restored position and ends dashboard mode, so the restore
                // happens only once.
                if (channelAdapter!!.selectedIndex != -1) {
                    channelAdapter?.let { it.notifyItemChanged(it.selectedIndex, 200) }
                }
                binding.vgvChannelList.post { scrollToChannel(position) }
                initialLoad = false
            } else {
                // No dashboard channel to restore: later category steps are no longer pinned to it.
                isFromDashboard = false
                channelAdapter?.notifyItemChanged(0, if (initialLoad) 500 else 600)
            }
            if (initialLoad) initialLoad = false
        }, 500)
    }

    private fun onChannelSelected(index: Int, channelName: String, channel: BaseModel) {}

    /**
     * Lock is checked per channel only in the three special categories; real categories carry
     * their lock in loadChannels. With PIN enabled, a locked channel goes through the dialog,
     * whose negative action plays it; otherwise the channel is selected directly.
     */
    private fun handleChannelClick(index: Int, channelName: String, channel: BaseModel) {
        if (selectedChannel == channel) return
        when (currentCategory) {
            "All", "Recently Added", "Favorites" -> {
                if (channel is LiveChannel && channel.lock) isLocked = true
            }
        }
        if (isLocked && sessionManager.isPinEnabled()) {
            if (sessionManager.isPinEnabled()) {
                TwoButtonDialog.Builder().onNegative { playChannel(index, channel) }.create(this)
            }
        } else selectChannel(index, channel)
        isLocked = false
    }

    /**
     * Shows the programs of the matching date, or null when no group matches, then scrolls the
     * program grid to the top.
     */
    private fun onDateSelected(date: String) {
        if (programAdapter != null) programAdapter?.submitList(categoryGroups.firstOrNull { it.first == date }?.second)
        binding.vgvCatchupDesc.post { binding.vgvCatchupDesc.smoothScrollToPosition(0) }
    }

    private fun playChannel(selectedIndex: Int, channel: BaseModel) {
        selectChannel(selectedIndex, channel)
    }

    /**
     * Only a LiveChannel schedules the catchup fetch, after 700 ms; a newer click cancels the
     * pending one. On the next frame the old highlight gets payload 200 and the new one payload
     * 100, and nothing happens if the index is unchanged.
     */
    fun selectChannel(position: Int, channel: BaseModel) {
        selectedIndex = position
        selectedChannel = channel
        if (channel is LiveChannel) {
            mainHandler.removeCallbacks(resetRunnable)
            mainHandler.postDelayed(resetRunnable, 700)
        }
        binding.vgvChannelList.post {
            channelAdapter?.let { adapter ->
                if (adapter.selectedIndex != selectedIndex) {
                    if (adapter.selectedIndex != -1) adapter.notifyItemChanged(adapter.selectedIndex, 200)
                    adapter.selectedIndex = selectedIndex
                    adapter.notifyItemChanged(adapter.selectedIndex, 100)
                }
            }
        }
    }

    private fun onProgramSelected(item: CatchupShowModel, position: Int) {
        openCatchup(item, position)
    }

    /**
     * The default player is AppConfig.defaultPlayerName on mobile and purplePlayerName otherwise,
     * and a stored preference overrides it. URLs not starting with "http" are dropped. An
     * installed plugin package takes precedence over any setting. The three built-in names open
     * the internal player with the CATCHUP type, stream id ("" when null) and position. Any other
     * name goes to the external player.
     */
    fun openCatchup(item: CatchupShowModel, position: Int) {
        val playerModel = PlayerModel()
        val defaultPlayer = if (sessionManager.isMobile()) AppConfig.defaultPlayerName else AppConfig.purplePlayerName
        val playerName = AppPreferences.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_CATCHUP, defaultPlayer)
        val catchUrl = PurpleSDK.getCatchupUrl(item, AppPreferences.getBoolean(PrefKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER))
        catchUrl?.let { url ->
            if (!url.startsWith("http") && !url.startsWith("https")) return
            if (AppInstallChecker.isAppInstalled(this, "com.dorvobex.mxplayer.plugin")) openExternalPlayer(url, "com.dorvobex.mxplayer.plugin")
            else if (playerName == AppConfig.builtinPlayerName || playerName == AppConfig.defaultPlayerName || playerName == AppConfig.purplePlayerName) {
                playerModel.media_name = formatName(item.programTitle)
                playerModel.media_url = url
                playerModel.what = playerName
                startPlayerActivity(PSStreamType.CATCHUP.toString(), null, playerModel, item.stream_id ?: "", position)
            } else openExternalPlayer(url, playerName)
        }
    }

    fun openExternalPlayer(url: String, name: String) {
        playWithExternalPlayer(name, url)
    }

    /**
     * Highlights the restored position with payload 800. Clearing isFromDashboard makes later
     * loadChannels calls step from currentIndex instead of jumping to "Recently Added".
     */
    private fun scrollToChannel(position: Int) {
        channelAdapter!!.selectedIndex = position
        channelAdapter?.notifyItemChanged(position, 800)
        isFromDashboard = false
    }
}
