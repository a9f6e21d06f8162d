/*
 * Shows the details of one series on a detail screen. It reads the series id from the launching
 * intent and the series object from AppData, fills the fields from that object at once, and fills
 * them again when the view model delivers media info. The favourite state is read from the SDK
 * database and toggled through an SDK request, and every toggle outcome publishes a bundle on
 * EventBus. Related series from the same category arrive through the view model and appear in one
 * of two grids, depending on whether the device is a tablet. Picking a related item stores it in
 * AppData and opens another instance of this screen.
 */
package com.alletec.player.presentation.details.series_detail

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.ui.binding.ContentDetailBinding2
import extensions.addGridSpacing
import extensions.contextDpToPx
import extensions.formatLabelValue
import extensions.formatRating
import extensions.launchSeasonListActivity
import extensions.launchVODSeriesDetailActivity
import extensions.loadUrlPlaceholder
import extensions.setColumns
import extensions.setOnClick
import extensions.setRecyclerColumns
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.alletec.player.presentation.movie_series_list.MovieSeriesListAdapter
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppLogger
import com.alletec.player.utils.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.Navigator

class VODSeriesDetailActivity : BaseActivity() {

    private lateinit var binding: ContentDetailBinding2

    private val viewModel: Navigator by viewModel()

    /**
     * Filled from the intent extras in onCreate and used as the key for the favourite lookup, the
     * favourite update and the season list.
     */
    private var seriesId = ""
    private var seriesModel: BaseModel? = null
    private var mediaInfo: MediaInfoModel? = null
    /**
     * Local copy of the favourite flag, set from the database lookup and flipped only when an SDK
     * update succeeds; it drives the button text and the heart icon.
     */
    private var favourite = false

    private var adapter: MovieSeriesListAdapter? = null
    /**
     * Set in loadSeriesDetails before any related list can arrive, and used both for the grid
     * layout and to turn a grid position into a row.
     */
    private var columnCount = 0
    /**
     * Starts at -1, meaning nothing has been selected yet; onKeyDown treats -1 the same as row 0.
     */
    private var selectedRow = -1
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding = ContentDetailBinding2.inflate(layoutInflater)
        setupAppLogo(binding.root)

        intent?.extras?.let {
            // If extras exist but lack the key, getString returns null and toString turns it into
            // the text "null" rather than leaving the empty default.
            seriesId = it.getString("SERIES_ID").toString()

        }
        // The cast throws if the stored selection is null or is not a Series, so a caller must set
        // the selection before starting this screen.
        seriesModel = AppData.getInstance().getSelectedSeries() as Series

        // The requests start before the observers are registered; the results are handled in
        // onMediaInfoLoaded and onRelatedListLoaded.
        loadSeriesDetails()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.imgBack.setOnClick { onBackClick() }
        binding.fav.setOnClick { onFavouriteClick() }
        binding.season.setOnClick { onSeasonClick() }

    }

    private fun onFavouriteClick() {
        // Sends the inverse of the current flag; the local flag is changed only in the success
        // callback, so the label keeps showing the old state until the server answers.
        PurpleSDK.updateFavourite()
            .setRequiredParams(
                PSContentType.SERIES,
                seriesId,
                !favourite
            )
            .onSuccessResponse { code, response ->
                onFavouriteUpdated(code, response)
            }
            .onErrorResponse { error ->
                onFavouriteError(error)
            }
            .execute()
    }

    private fun onFavouriteUpdated(code: Int, response: Any?) {
        favourite = !favourite
        updateFavouriteIcon()
        publishFavouriteUpdate("SERIES")
    }

    private fun onFavouriteError(error: PSCloudError) {
        // On failure the unchanged flag is redrawn, and an update event is still published, just
        // as on success.
        updateFavouriteIcon()
        publishFavouriteUpdate("SERIES")
    }

    private fun onSeasonClick() {
        // The season list receives only the series id, not the series object.
        launchSeasonListActivity {
            putSeasonExtras()
        }
    }

    private fun Intent.putSeasonExtras() {
        putExtra("SERIES_ID", seriesId)
    }

    private fun onBackClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun loadSeriesDetails() {

        // The dialog is dismissed only in onMediaInfoLoaded, so it stays up until the media info
        // observer fires.
        vodShowProgressDialog()
        val series = seriesModel as Series

        // A null media info selects the Series branch of bindSeriesInfo, so the cover and basic
        // fields appear before the network data.
        bindSeriesInfo(series, null)

        // Check favourite
        PurpleSDK.db.series().isFavourite(seriesId) { isFav ->
            onFavouriteStatusLoaded(isFav)
        }

        viewModel.checkFavourite(seriesId)

        // Posting defers the focus request until the view has been attached and laid out.
        binding.season.post {
            requestSeasonFocus()
        }

        // For example, a tablet gets a 5-column grid and any other device gets 6, which also
        // changes how positions map to rows.
        columnCount = if (sessionManager.isTablet()) 5 else 6

        // Load related
        series.categoryId?.let { catId ->
            viewModel.loadRelatedSeries(catId, columnCount)
        }
    }

    private fun onFavouriteStatusLoaded(isFav: Boolean) {
        favourite = isFav
        updateFavouriteIcon()
    }

    private fun requestSeasonFocus() {
        binding.season.requestFocus()
    }

    private fun openSeriesDetail(baseModel: BaseModel) {
        AppData.getInstance().setSelectedSeries(baseModel)

        launchVODSeriesDetailActivity {
            // Related items are cast to Series here, so a model of any other type throws before
            // the new screen starts.
            putExtra("SERIES_ID", (baseModel as Series).seriesId)
        }
    }

    private fun updateFavouriteIcon() {
        val textRes = if (favourite) R.string.remove_from_favourite else R.string.add_to_favourite
        binding.fav.text = resources.getString(textRes)

        binding.ivFav.visibility = if (favourite) View.VISIBLE else View.GONE
    }

    /**
     * Each call builds a new adapter from the given list, so every emission of the related list
     * replaces the whole grid.
     */
    private fun setupRelatedList(list: ArrayList<BaseModel>) {

        adapter = MovieSeriesListAdapter(
            lockEnabled = false,
            movieSeriesList = list,
            onFocus = { position, model -> onRelatedItemSelected(position, model) },
            onClick = { model -> onRelatedItemClick(model) },
            onLongClick = { view, model -> onRelatedItemLongClick(view, model) }
        )

        AppLogger.d(TAG, "setObserver >> category set adapter")
        // Setup recycler
        if (sessionManager.isTablet()) {
            binding.relatedmobile.visibility = View.VISIBLE
            binding.related.visibility = View.GONE
        } else {
            binding.relatedmobile.visibility = View.GONE
            binding.related.visibility = View.VISIBLE
        }

        if (sessionManager.isTablet()) {
            binding.relatedmobile.setRecyclerColumns(
                columnCount
            )

            binding.relatedmobile.addGridSpacing(
                columnCount,
                contextDpToPx(resources.getDimension(R.dimen.related_spacing_mobile)),
                contextDpToPx(resources.getDimension(R.dimen.related_spacing_mobile))
            )

            binding.relatedmobile.adapter = adapter
        } else {
            binding.related.setColumns(columnCount)
            binding.related.setVerticalSpacing(
                contextDpToPx(
                    resources.getDimension(
                        R.dimen.related_spacing
                    )
                )
            )
            binding.related.setHorizontalSpacing(
                contextDpToPx(
                    resources.getDimension(
                        R.dimen.related_spacing
                    )
                )
            )
            binding.related.adapter = adapter
            binding.related.setOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView,
                    child: RecyclerView.ViewHolder?,
                    position: Int,
                    subposition: Int
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    selectedPosition = position
                    // Integer division gives the row: with 6 columns, positions 0 to 5 map to row
                    // 0 and position 13 maps to row 2.
                    selectedRow = position / columnCount
                }
            })
        }
    }

    private fun onRelatedItemSelected(
        position: Int,
        model: BaseModel,

        ) {
        // The adapter's focus callback updates only the position; selectedRow changes only through
        // the grid listener on non-tablet devices.
        selectedPosition = position
    }

    private fun onRelatedItemClick(model: BaseModel) {

        openSeriesDetail(model)
    }

    private fun onRelatedItemLongClick(view: View, model: BaseModel) {

    }

    private fun observeViewModel() {

        viewModel.mediaInfoData.observe(this) { mediaInfo ->
            onMediaInfoLoaded(mediaInfo)
        }


        viewModel.relatedListData.observe(this) { relatedList ->
            onRelatedListLoaded(relatedList)
        }
    }

    private fun onMediaInfoLoaded(info: MediaInfoModel?) {
        mediaInfo = info
        // The media info is stored in AppData even when it is null, and the dialog closes either
        // way.
        AppData.getInstance().setSelectedMediaInfo(mediaInfo)
        dismissProgressDialog()
        // A null result leaves the fields bound earlier from the Series object unchanged.
        mediaInfo?.let { bindSeriesInfo(seriesModel as Series, it) }

    }

    private fun onRelatedListLoaded(list: List<BaseModel>) {
        // The list is copied into an ArrayList because that is the type the adapter takes.
        setupRelatedList(ArrayList(list))
    }

    private fun publishFavouriteUpdate(contentType: String) {
        // Subscribers receive the updated flag together with the content type as a plain string.
        val bundle = Bundle().apply {
            putBoolean("EVENT_BUS_FAV_UPDATED", true)
            putString("EVENT_BUS_FAV_TYPE", contentType)
        }
        EventBus.publish(bundle)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Moving up out of the related grid returns focus to the season button
                    if (binding.related.hasFocus() && selectedRow < 1) {
                        return binding.season.requestFocus()
                    }
                }
            }
        }

        // Every other key, and an UP key that is not handled above, goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Fills the views with text that does not match their names: castText gets the name, yearText
     * the plot line, titleText the cast, genreText the director and durationText the genre. The
     * media info branch returns early and never reloads the cover.
     */
    fun bindSeriesInfo(
        series: Series?,
        mediaInfo: MediaInfoModel?
    ) {
        if (mediaInfo != null) {
            binding.castText.text = mediaInfo.name
            binding.ratingBar.rating = formatRating(mediaInfo.rating).toFloat()
            // Each missing media info field falls back to the not_available string, paired with
            // its label resource.
            val plotInfo = R.string.plot to (mediaInfo.plot ?: resources.getString(R.string.not_available))
            binding.yearText.text = formatLabelValue(resources.getString(plotInfo.first),
                plotInfo.second)
            val castInfo = R.string.cast to (mediaInfo.casts ?: resources.getString(R.string.not_available))
            binding.titleText.text = formatLabelValue(resources.getString(castInfo.first),castInfo.second)
            val directorInfo = R.string.director to (mediaInfo.director ?: resources.getString(R.string.not_available))
            binding.genreText.text = formatLabelValue(resources.getString(directorInfo.first),directorInfo.second)
            val genreInfo = R.string.genre to (mediaInfo.genre ?: resources.getString(R.string.not_available))
            binding.durationText.text = formatLabelValue(resources.getString(genreInfo.first),genreInfo.second)
            return
        }
        // A null series together with a null media info leaves every view untouched.
        series?.let { nonNullSeries ->
            binding.cover.loadUrlPlaceholder(
                nonNullSeries.cover, R.drawable.cover_placeholder, R.drawable.cover_placeholder
            )
            binding.castText.text = nonNullSeries.name
            binding.ratingBar.rating = formatRating(nonNullSeries.rating).toFloat()
            // In this branch the plot and cast always show not_available, while the director and
            // genre come from the Series object when it has them.
            val plotInfo = R.string.plot to resources.getString(R.string.not_available)
            binding.yearText.text = formatLabelValue(resources.getString(plotInfo.first),
                plotInfo.second)
            val castInfo = R.string.cast to resources.getString(R.string.not_available)
            binding.titleText.text = formatLabelValue(resources.getString(castInfo.first),castInfo.second)
            val directorInfo = R.string.director to (nonNullSeries.director ?: resources.getString(R.string.not_available))
            binding.genreText.text = formatLabelValue(resources.getString(directorInfo.first),directorInfo.second)
            val genreInfo = R.string.genre to (nonNullSeries.genre ?: resources.getString(R.string.not_available))
            binding.durationText.text = formatLabelValue(resources.getString(genreInfo.first),genreInfo.second)
        }
    }

}
