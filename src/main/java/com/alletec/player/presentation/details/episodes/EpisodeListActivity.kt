package com.alletec.player.presentation.details.episodes

import prefs.PrefKey
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.ui.binding.ListScreenBinding
import app.series.episodes.EpisodeAdapter
import extensions.contextDpToPx
import extensions.setClickListener
import extensions.setGridColumns
import extensions.setRecyclerColumns
import extensions.setRecyclerSpacing
import extensions.startPlayerActivity
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppPreferences

/**
 * Displays a list of episodes for a selected TV series season.
 *
 * This activity loads, filters, and displays episodes based on the selected season number.
 * Clicking an episode starts the video player and passes the required episode and series data.
 */
class EpisodeListActivity : BaseActivity() {
    /**
     * View binding instance providing type-safe access to the episode list layout.
     */
    private lateinit var binding: ListScreenBinding

    /**
     * Indicates whether the episode list should be refreshed when the activity resumes.
     */
    private var needsRefresh = false

    /**
     * Stores full media information retrieved from the shared AppData store.
     * Contains detailed series and episode information needed for playback.
     */
    private var mediaInfo: MediaInfoModel? = null

    /**
     * Adapter used to bind episodes into RecyclerView or VerticalGridView
     * depending on the layout configuration.
     */
    private var episodeAdapter: EpisodeAdapter? = null

    /**
     * Series metadata used when starting the player, such as its user agent and plot.
     */
    private var series: BaseModel? = null

    /**
     * The series ID passed from the previous activity.
     * Handed to the episode adapter.
     */
    private var seriesId: String = ""

    /**
     * The season number selected by the user in the season list screen.
     * Episodes are filtered based on this value.
     */
    private var seasonNumber: String = ""

    /**
     * Lifecycle method called when the activity is created.
     *
     * This method:
     * - Sets the fullscreen and keep-screen-on window flags.
     * - Inflates the screen layout using View Binding and hands its root to the base activity.
     * - Extracts series and season info from intent extras.
     * - Loads episodes and configures the back button.
     *
     * @param savedInstanceState Saved instance state bundle, or null if none exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ListScreenBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)

        intent?.extras?.apply {
            // getString returns null for a missing extra, and toString() turns that into the text
            // "null", so seriesId is never empty once extras exist.
            seriesId = getString("SERIES_ID").toString()
            // As with seriesId, a missing season becomes the text "null", and the season filter in
            // loadEpisodes then compares every episode against that text.
            seasonNumber = getString("TAG_SEASON_NUMBER").toString()
        }

        // Must run after binding is assigned, because loadEpisodes and setupRecyclerView read the
        // lateinit binding, and earlier access throws.
        loadEpisodes()
        setupBackButton()
    }

    /**
     * Lifecycle method invoked when the activity becomes visible again.
     *
     * If an episode was opened,
     * this method refreshes the episode list to reflect changes.
     */
    override fun onResume() {
        super.onResume()
        // Set by the episode click, so rows are rebound once when returning from the player;
        // clearing the flag keeps later resumes from rebinding again.
        if (needsRefresh) {
            episodeAdapter?.notifyDataSetChanged()
            needsRefresh = false
        }
    }

    /**
     * Position of the currently selected item in the vertical grid.
     */
    private var selectedPosition = 1

    /**
     * Initializes and configures the RecyclerView or VerticalGridView
     * responsible for displaying episode items.
     *
     * With the recycler layout, RecyclerView is used with 5 columns.
     * Otherwise, VerticalGridView is used with 6 columns.
     *
     * Each episode item is bound to the adapter and configured with
     * player launch logic when clicked.
     */
    private fun setupRecyclerView() {
        episodeAdapter = EpisodeAdapter(
            useMargins = sessionManager.useRecyclerLayout(),
            seriesId = seriesId
        ) { episode ->
            needsRefresh = true
            // Looked up in the whole series list, not the filtered season list, which matches the
            // list handed to the session below. indexOf gives -1 when the episode is absent; only
            // a missing mediaInfo falls back to 0.
            val position = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)
            // Both casts of series rely on loadEpisodes having stored a Series; any other value
            // fails here at click time.
            val playerModel = PlayerModel(
                episode.title,
                PurpleSDK.getSeriesEpisodeUrl(
                    episodeId = episode.id,
                    extension = episode.container_extension,
                    episodeModel = episode
                ),
                (series as Series).userAgent,
                AppPreferences.getString(
                    PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES,
                    AppConfig.builtinExoPlayerName
                ),
                resources.getString(AppResources.StringRes.seriesLabel),
                (series as Series).plot
            )
            sessionManager.setMediaInfo(mediaInfo)
            // Copied into a new ArrayList so the session holds its own list; with no media info it
            // gets an empty list rather than null.
            val newList: ArrayList<Episodes> = ArrayList(mediaInfo?.seriesInfoModel?.episodesList ?: emptyList())
            sessionManager.setEpisodeList(newList)
            startPlayerActivity(
                this@EpisodeListActivity,
                "seriesseasons",
                series,
                playerModel,
                live_stream_series_id = episode.id ?: "",
                position = position ?: 0
            )
        }
        // useRecyclerLayout is read four times (once more for focus in loadEpisodes) and passed as
        // isTv; visibility, adapter setup and focus only agree if it returns the same value each time.
        val support = sessionManager.useRecyclerLayout()

        if (support) {
            binding.episodeviewrRv.visibility = View.VISIBLE
            binding.episodeviewVertical.visibility = View.GONE
        } else {
            binding.episodeviewrRv.visibility = View.GONE
            binding.episodeviewVertical.visibility = View.VISIBLE
        }
        if (sessionManager.useRecyclerLayout()) {
            // The column count given here and targetColumns below must stay equal so spacing
            // matches the grid.
            binding.episodeviewrRv.setRecyclerColumns(5)
            binding.episodeviewrRv.setRecyclerSpacing(
                targetColumns = 5,
                horizontalSpace = contextDpToPx(resources.getDimension(AppResources.DimenRes.listItemSpacing)),
                verticalSpace = contextDpToPx(resources.getDimension(AppResources.DimenRes.listItemSpacing))
            )
            binding.episodeviewrRv.adapter = episodeAdapter
        } else {
            binding.episodeviewVertical.adapter = episodeAdapter
            // The grid layout uses 6 columns, unlike the 5 of the recycler layout.
            setGridColumns(gridView = binding.episodeviewVertical, numColumns = 6)
            binding.episodeviewVertical.verticalSpacing =
                contextDpToPx(resources.getDimension(AppResources.DimenRes.gridItemSpacing))
            binding.episodeviewVertical.horizontalSpacing =
                contextDpToPx(resources.getDimension(AppResources.DimenRes.gridItemSpacing))
            binding.episodeviewVertical.setOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    // Only the grid layout tracks the selected position; in the recycler layout it
                    // keeps its initial value.
                    selectedPosition = position
                }
            })
        }
    }


    /**
     * Configures the back button behavior.
     *
     * Clicking the back icon navigates to the previous screen.
     */
    private fun setupBackButton() {
        binding.imgBack.apply {
            setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Loads episodes for the selected season and binds them to the UI.
     *
     * This method:
     * - Shows the progress dialog.
     * - Extracts full model data from AppData.
     * - Filters episodes that match the selected season number.
     * - Updates the adapter and hides the progress dialog.
     * - Sets focus on the visible episode list.
     * - Updates the header title with the season number.
     */
    private fun loadEpisodes() {
        vodShowProgressDialog()

        // The cast fails if the selected model is not a Series, so this screen must only be opened
        // for a series.
        series = AppData.getInstance().getSelectedModel() as Series

        mediaInfo = AppData.getInstance().getMediaInfo()

        // The adapter must exist before submitList below; with a null adapter the list would be
        // silently dropped.
        setupRecyclerView()

        // Without series info nothing is submitted and the list stays empty; a null episodesList
        // becomes an empty list.
        mediaInfo?.seriesInfoModel?.let { seriesInfoModel ->
            val filteredList = seriesInfoModel.episodesList?.filter {
                // A plain text comparison, so "1" and "01" are different seasons.
                seasonNumber == it.season
            } ?: emptyList()

            episodeAdapter?.submitList(filteredList)
        }
        dismissProgressDialog()
        // Focus goes to whichever list is visible for the current layout.
        if (sessionManager.useRecyclerLayout()) {
            binding.episodeviewrRv.requestFocus()
        } else {
            binding.episodeviewVertical.requestFocus()
        }
        binding.titleText.text = "Season $seasonNumber"

    }

}
