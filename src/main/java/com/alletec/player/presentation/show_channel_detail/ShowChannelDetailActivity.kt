/*
 * Loads the channels of a category and shows the guide of the chosen channel. onCreate asks the
 * view model for categories, and each delivery resets the screen to the first entry. Every
 * category change or search asks for a count first, and the count observer then runs the page-1
 * search or shows an empty grid. Picking a channel asks for its guide, whose observer stores the
 * programme on air in the companion's static field and restarts the one-minute timer. Because that
 * field is static, it keeps the last shown programme beyond this activity instance, and play reads
 * its description from there.
 */
package com.alletec.player.presentation.show_channel_detail

import adapters.ChannelListAdapter
import android.os.Bundle
import androidx.core.view.isVisible
import app.ui.binding.PlayerScreenBinding2
import base.BaseActivity
import com.alletec.player.models.CustomModel
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.example.purpleiptv.R
import extensions.TimeUtils
import extensions.formatName
import extensions.setupGrid
import extensions.startPlayerActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import livetv.LiveTvSearchViewModel
import prefs.PrefKey

/**
 * Live TV: the channels of a category ("All", "Favorites" and "Recently Added" come before the
 * provider's categories; the title steps to the next one), the guide of the chosen channel with
 * the time left of the programme on air, and a second click on the chosen channel plays it. The
 * launcher hands the stream type over as a String.
 */
class ShowChannelDetailActivity : BaseActivity() {
    /** An ad playing in this screen blocks the header's actions (BaseActivity); no ad is shown here. */
    var isAdPlaying = false
    private lateinit var binding: PlayerScreenBinding2
    private val viewModel: LiveTvSearchViewModel by lazy(EpgViewModelInitializer(this, null, null, null))
    /**
     * This stays LIVE unless the launcher passes a STREAM_TYPE extra, and it goes back to the
     * launcher as a String when playing.
     */
    private var streamType = PSStreamType.LIVE
    /**
     * This is empty until the categories observer fires, which is why the title click checks it
     * first.
     */
    private var categories = ArrayList<BaseModel>()
    private var categoryIndex = 0
    /**
     * This is sent to both the count and the search. It holds "All", "Favorites", "Recently
     * Added", or a provider category id.
     */
    private var categoryId = "All"
    /**
     * The text is kept across category changes, so a new category is searched with the last text
     * entered.
     */
    private var searchText = ""
    private var channelAdapter: ChannelListAdapter? = null
    /**
     * The clicked channel is compared with this value, by equality, to tell a first click (select)
     * from a second (play).
     */
    private var selectedChannel: LiveChannel? = null
    private var remainingTimer: Disposable? = null

    companion object {
        /**
         * This is a static field, so it is shared by every instance of this screen and outlives
         * each one.
         */
        private var epg: EPGModelDescription? = null

        /** The programme on air on the chosen channel. */
        fun getEpg(): EPGModelDescription? = epg

        fun getBinding(activity: ShowChannelDetailActivity): PlayerScreenBinding2 = activity.binding

        /**
         * This does nothing when no channel has been picked yet.
         */
        fun refreshCurrentProgramme(activity: ShowChannelDetailActivity) {
            activity.selectedChannel?.let { activity.loadGuide(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerScreenBinding2.inflateLayout(layoutInflater)
        setupAppLogo(binding.root)
        // valueOf throws when the extra is not the exact name of a PSStreamType constant.
        intent.getStringExtra("STREAM_TYPE")?.let { streamType = PSStreamType.valueOf(it) }
        binding.primaryGrid.setupGrid()
        binding.secondaryGrid.setupGrid()
        // The index is wrapped in showCategory; for example, with 5 entries a click on index 4
        // moves to 0.
        binding.titleText.setOnClickListener { if (categories.isNotEmpty()) showCategory(categoryIndex + 1) }
        // Returning false leaves the default handling of the editor action in place.
        binding.searchInput.setOnEditorActionListener { v, _, _ ->
            searchText = v.text.toString()
            loadChannels()
            false
        }
        observeViewModel()
        viewModel.loadCategories()
    }

    private fun observeViewModel() {
        viewModel.categories.observe(this) { list ->
            categories = arrayListOf(CustomModel("All", ""), CustomModel("Favorites", ""), CustomModel("Recently Added", ""))
            categories.addAll(list)
            // Every new category list sends the screen back to "All".
            showCategory(0)
        }
        viewModel.searchCount.observe(this) { count ->
            if (count > 0) viewModel.searchChannels(searchText, 1, categoryId) else showChannels(emptyList())
        }
        viewModel.searchChannels.observe(this) { showChannels(it) }
        viewModel.epg.observe(this) { showGuide(it) }
    }

    private fun showCategory(index: Int) {
        // The modulo wraps the index; for example, with size 5, index 5 becomes 0. Callers only
        // get here once the list holds its three fixed entries.
        categoryIndex = index % categories.size
        // There is no else branch, so any other item type keeps the previous id and title but
        // still reloads.
        when (val item = categories[categoryIndex]) {
            is CustomModel -> {
                // For the fixed entries, the title doubles as the id, and a null title falls back
                // to "All".
                categoryId = item.title ?: "All"
                binding.titleText.text = when (categoryId) {
                    "Favorites" -> getString(R.string.favorites)
                    "Recently Added" -> getString(R.string.recently_added)
                    else -> getString(R.string.all_channels)
                }
            }
            is LiveChannel -> {
                // Provider categories arrive as LiveChannel objects, and a null categoryId falls
                // back to "All".
                categoryId = item.categoryId ?: "All"
                binding.titleText.text = formatName(item.categoryName)
            }
        }
        loadChannels()
    }

    private fun loadChannels() {
        binding.loadingProgress.isVisible = true
        // Only the count is requested here; the searchCount observer runs the actual search.
        viewModel.countSearchChannels(searchText, categoryId)
    }

    private fun showChannels(list: List<BaseModel>) {
        binding.loadingProgress.isVisible = false
        binding.errorText.isVisible = list.isEmpty()
        binding.errorText.text = getString(if (categoryId == "Favorites") R.string.no_favorites_found else R.string.no_channels_found)
        // A new adapter is built for each result, so the row highlight starts empty while
        // selectedChannel is kept.
        channelAdapter = ChannelListAdapter(ArrayList(list), sessionManager.isMobile(), { _, _, _ -> }) { index, _, channel ->
            onChannelClick(index, channel)
        }
        binding.primaryGrid.adapter = channelAdapter
    }

    private fun onChannelClick(index: Int, channel: BaseModel) {
        if (channel !is LiveChannel) return
        if (channel == selectedChannel) return play(channel, index)
        selectedChannel = channel
        channelAdapter?.let { adapter ->
            if (adapter.selectedIndex != -1) adapter.notifyItemChanged(adapter.selectedIndex, 200)
            adapter.selectedIndex = index
            adapter.notifyItemChanged(index, 100)
        }
        binding.channelNameText.text = formatName(channel.name)
        loadGuide(channel)
    }

    private fun loadGuide(channel: LiveChannel) {
        // The id is taken from epgChannelId when it is non-empty, otherwise from streamId, and
        // otherwise an empty string is used.
        viewModel.loadEpg(channel.epgChannelId?.takeIf { it.isNotEmpty() } ?: channel.streamId ?: "")
    }

    private fun showGuide(list: List<EPGModelDescription>) {
        val guide = list.sortedWith(EpgStartTimeComparator())
        val now = System.currentTimeMillis()
        // The start time is inclusive and the end exclusive; for example, a 10:00–11:00 programme
        // is no longer on air at exactly 11:00.
        epg = guide.firstOrNull { it.startTime <= now && now < it.endTime }
        binding.secondaryGrid.adapter = EpgDescAdapter(this, guide) {}
        binding.programTitleText.text = epg?.programmeTitle ?: ""
        binding.programTimeText.text = epg?.let { TimeUtils.formatTime(it.startTime) + " - " + TimeUtils.formatTime(it.endTime) } ?: ""
        binding.groupRemainingProgramme.isVisible = epg != null
        // The old timer is disposed even when nothing is on air now, so a previous countdown
        // cannot keep running.
        remainingTimer?.dispose()
        epg?.let { onAir ->
            binding.brightnessSeekBar.max = (onAir.endTime - onAir.startTime).toInt()
            // The interval fires at once and then every minute on the main thread. The remaining
            // time is computed once from now; for example, an end 30 minutes away gives 1,800,000.
            remainingTimer = Observable.interval(0, 1, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe(RemainingTimeConsumer(onAir.endTime - now, this))
        }
    }

    private fun play(channel: LiveChannel, index: Int) {
        // The format defaults to "ts" when no setting is stored.
        val format = AppPreferences.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
        val playerModel = PlayerModel(
            channel.name,
            PurpleSDK.getLiveTvUrl(channel.streamId, format),
            channel.userAgent,
            AppPreferences.getString(PrefKey.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppConfig.builtinExoPlayerName),
            getString(R.string.live_tv),
            epg?.programmeDesc
        )
        // A null streamId is passed as an empty string.
        startPlayerActivity(streamType.toString(), channel, playerModel, channel.streamId ?: "", index)
    }

    override fun onDestroy() {
        // The timer is disposed here so it cannot keep ticking after the screen is gone.
        remainingTimer?.dispose()
        super.onDestroy()
    }
}
