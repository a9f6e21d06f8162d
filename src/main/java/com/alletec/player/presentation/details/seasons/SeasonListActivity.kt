package com.alletec.player.presentation.details.seasons

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import databinding.SeasonListBinding
import extensions.contextDpToPx
import extensions.launchEpisodeListActivity
import extensions.setClickListener
import extensions.setGridColumns
import extensions.setRecyclerColumns
import extensions.setRecyclerSpacing
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.alletec.player.utils.AppData
import ui.seasons.SeasonAdapter

/**
 * Displays the list of seasons available for a selected TV series.
 *
 * The screen adapts to one of two layout modes and allows users to select
 * a season, which then opens the episode list for that season.
 */
class SeasonListActivity : BaseActivity() {

    /**
     * View binding instance responsible for accessing layout views safely.
     */
    private lateinit var binding: SeasonListBinding

    /**
     * Container object that holds all season metadata for the selected series.
     * Retrieved from AppData.
     */
    private var mediaInfo: MediaInfoModel? = null

    /**
     * Indicates whether the season list should be refreshed when the activity resumes.
     */
    var needsRefresh = false

    /**
     * Adapter responsible for populating season list items into RecyclerView/VerticalGridView.
     * Reports user choices back through a callback.
     */
    private var seasonAdapter: SeasonAdapter? = null

    /**
     * The series identifier passed from the previous screen.
     * Used to open the episode list for a selected season.
     */
    private var seriesId: String = ""

    /**
     * Lifecycle callback invoked when the activity is created.
     *
     * Responsibilities:
     * - Sets the fullscreen and keep-screen-on window flags
     * - Inflates the binding
     * - Retrieves input extras (series ID)
     * - Loads available seasons
     * - Sets up back navigation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = SeasonListBinding.inflate(layoutInflater)
        setupAppLogo(binding.root)

        intent?.extras?.apply {
            // A missing extra becomes the text "null", which is then passed on to the episode list
            // unchanged.
            seriesId = getString("SERIES_ID").toString()
        }

        loadSeasons()
        setupBackButton()
    }

    /**
     * Lifecycle callback invoked when the activity returns to the foreground.
     *
     * Ensures the season list reflects the latest update if required.
     */
    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // needsRefresh is public and set by the season click, so returning from the episode
            // list rebinds the rows once.
            seasonAdapter?.notifyDataSetChanged()
            needsRefresh = false
        }
    }

    /**
     * Loads the seasons of the selected series and binds them to the UI.
     *
     * Without the recycler layout, the season container stops clipping its
     * children and padding.
     */
    private fun loadSeasons() {
        val support = sessionManager.useRecyclerLayout()

        // Only the grid layout turns clipping off, so item content drawn past its bounds or into
        // the container padding stays visible.
        if (!support) {
            binding.seasonContainer.clipToPadding = false
            binding.seasonContainer.clipChildren = false
        }

        mediaInfo = AppData.getInstance().getMediaInfo()
        // The adapter must be created before submitList; a null adapter would drop the season
        // list.
        setupRecyclerView()
        seasonAdapter?.submitList(mediaInfo?.seriesInfoModel?.seasonList)
    }

    /**
     * Initializes the RecyclerView/VerticalGridView showing the seasons.
     *
     * With the recycler layout, RecyclerView is used with 5 columns.
     * Otherwise, VerticalGridView is used with 6 columns.
     *
     * Clicking a season launches the EpisodeListActivity with the season details.
     */
    private fun setupRecyclerView() {
        seasonAdapter = SeasonAdapter(sessionManager.useRecyclerLayout(), seriesId, this) { seasons ->
            needsRefresh = true
            // EpisodeListActivity reads both extras with getString, so the season number has to be
            // put as a String or it arrives as the text "null".
            launchEpisodeListActivity(this) {
                putExtra("SERIES_ID", seriesId)
                putExtra("TAG_SEASON_NUMBER", seasons.season_number)
            }
        }
        // Marks the first season as selected before any data is submitted.
        seasonAdapter?.updateSelectedPosition(0)
        val support = sessionManager.useRecyclerLayout()

        if (support) {
            binding.seasonviewrRv.visibility = View.VISIBLE
            binding.seasonviewVertical.visibility = View.GONE
        } else {
            binding.seasonviewrRv.visibility = View.GONE
            binding.seasonviewVertical.visibility = View.VISIBLE
        }

        // Same branch as the visibility switch above; both rely on useRecyclerLayout returning the
        // same value.
        if (sessionManager.useRecyclerLayout()) {
            binding.seasonviewrRv.setRecyclerColumns(5)
            binding.seasonviewrRv.setRecyclerSpacing(
                targetColumns = 5,
                horizontalSpace = contextDpToPx(resources.getDimension(AppResources.DimenRes.listItemSpacing)),
                verticalSpace = contextDpToPx(resources.getDimension(AppResources.DimenRes.listItemSpacing))
            )

            binding.seasonviewrRv.adapter = seasonAdapter
        } else {
            binding.seasonviewVertical.adapter = seasonAdapter
            setGridColumns(gridView = binding.seasonviewVertical, numColumns = 6)
            binding.seasonviewVertical.verticalSpacing =
                contextDpToPx(resources.getDimension(AppResources.DimenRes.gridItemSpacing))
            binding.seasonviewVertical.horizontalSpacing =
                contextDpToPx(resources.getDimension(AppResources.DimenRes.gridItemSpacing))
            binding.seasonviewVertical.setOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    // Only the grid layout records the selected position.
                    selectedPosition = position
                }
            })
        }
    }

    /**
     * Position of the currently selected item in the vertical grid.
     */
    private var selectedPosition = 1

    /**
     * Defines the click behavior for the back button.
     *
     * Simply navigates back to the previous screen.
     */
    private fun setupBackButton() {
        binding.imgBack.apply {
            setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
