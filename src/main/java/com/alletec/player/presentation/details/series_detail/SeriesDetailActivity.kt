/*
 * Shows a series' details screen: when the view model publishes a MediaInfoModel, it fills the
 * poster, text and rating views, lists the seasons in one grid and, when a season is picked, that
 * season's episodes in a second grid. Clicking an episode builds a PlayerModel, stores the full
 * episode list in the session manager and starts the player at that episode's index. onCreate
 * builds both adapters before it starts observing, so the first response can be submitted. Each
 * grid's selected position is tracked so D-pad up can move focus from the first row of seasons to
 * the episodes.
 */
package com.alletec.player.presentation.details.series_detail

import prefs.PrefKey

import extensions.GridUtils
import extensions.StringUtils
import extensions.ViewUtils2
import extensions.startPlayerActivity

import base.BaseActivity

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.leanback.widget.OnChildViewHolderSelectedListener

import com.bumptech.glide.Glide
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences

import app.ui.binding.ContentDetailBinding
import app.series.episodes.EpisodeAdapter
import app.series.episodes.SeriesDetailViewModel
import ui.seasons.SeasonAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ContentDetailBinding
    var baseModel: BaseModel? = null
    private var seasonsAdapter: SeasonAdapter? = null
    private var episodesAdapter: EpisodeAdapter? = null
    private var mediaInfo: MediaInfoModel? = null
    val viewModel: SeriesDetailViewModel by viewModel()
    /**
     * Both indices stay -1 until the matching grid reports a selected child; only seasonIndex is
     * read, in onKeyDown.
     */
    private var episodeIndex = -1
    private var seasonIndex = -1

    private fun onEpisodeClicked(episode: Episodes) {

         // The index is taken in the whole series' episode list, not in the current season's grid,
         // which matches the list saved below; a missing episode gives -1, and a null chain gives
         // null, which becomes 0 at the call.
         val index = mediaInfo?.seriesInfoModel?.episodesList?.indexOf(episode)

        val streamUrl = PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension, episode);
        val playerModel = PlayerModel(
            episode.title,
            streamUrl,
            (baseModel as? Series)?.userAgent,
            AppPreferences.getString(
                PrefKey.KEY_SETTINGS_PLAYER_FOR_SERIES, AppConfig.getBuiltinExoPlayerName()
            ),
            getString(AppResources.StringRes.seriesCategory),
            (baseModel as? Series)?.plot,
        )

        // A copy of the full list is stored, so the position passed to the player refers to the
        // same ordering.
        sessionManager.saveEpisodeList(ArrayList(mediaInfo?.seriesInfoModel?.episodesList!!))
        startPlayerActivity(
            this, "seriesseasons", baseModel, playerModel, episode.id ?: "", position = index?:0
        )
    }

    private fun setupExtras() {

    }

    private fun configureSeasonsGrid() {
        ViewUtils2.setMargins(binding.vgvSeasons, 25)
    }

    private fun observeMediaInfo() {
        viewModel.mediaInfo.observe(this) { bindMediaInfo(it) }
    }

    private fun bindMediaInfo(serverResponse: MediaInfoModel?) {
        mediaInfo = serverResponse
        sessionManager.saveMediaInfo(mediaInfo)
        mediaInfo?.let { data ->
            hideLoader()
            Glide.with(binding.posterImage).load(data.backdrop_path)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(5))).into(binding.posterImage)

            // The title is used unless it is empty or the literal text "null" in any case;
            // otherwise the name is shown through safeText.
            binding.genreText.text = data.title.takeIf { !it.isNullOrEmpty() }
                ?.takeIf { !it.equals("null", ignoreCase = true) } ?: StringUtils.safeText(data.name)
            binding.ratingBarSeries.visibility = View.VISIBLE
            val formattedRating = StringUtils.formatRating(data.rating)
            binding.subtitleText.text = formattedRating
            // The rating bar is fed the same formatted string shown as text, so that string must
            // parse as a float.
            binding.ratingBarSeries.rating = formattedRating.toFloat()
            binding.descriptionText.text = StringUtils.safeText(data.release_date)
            binding.durationText.text = StringUtils.safeText(data.genre)
            binding.titleText.text = StringUtils.safeText(data.plot)

            val seasons = data.seriesInfoModel?.seasonList
            if (seasons != null) {
                // For example, three seasons give "3 " followed by the localized seasons label.
                binding.yearText.text = String.format(
                    "%d %s",
                    seasons.size,
                    getString(AppResources.StringRes.seasons)
                )
                seasonsAdapter?.submitList(seasons)
                // The rebind is posted to the grid's queue so it runs after the list has been
                // submitted, not during this callback.
                binding.vgvSeasons.post {
                    refreshSeasons(data)
                }
            }
        } ?: run {
            Toast.makeText(this, getString(AppResources.StringRes.detailsLoadFailed), Toast.LENGTH_SHORT).show()
            hideLoader()
            finish()
        }
    }

    private fun refreshSeasons(data: MediaInfoModel) {
        // Rebind the first season item with payload 100
        if (seasonsAdapter != null) {
            // The non-null assertions rely on bindMediaInfo having checked seasonList before
            // posting this call.
            if ((data.seriesInfoModel!!.seasonList!!.size) > 0) {
                seasonsAdapter!!.notifyItemChanged(0, 100)
            }
        }
    }

    private fun setupSeasonsList() {
        // The episode adapter must exist before any season click, because loadEpisodesForSeason
        // submits to it.
        setupEpisodesList()

        val adapter = SeasonAdapter(
            sessionManager.isTvMode(), "", this
        ) { season -> loadEpisodesForSeason(season) }
        seasonsAdapter = adapter
        // The first season starts out marked as selected.
        adapter.updateSelectedPosition(0)
        binding.vgvSeasons.adapter = adapter

        // Three columns make positions 0 to 2 the first row, which onKeyDown depends on.
        GridUtils.setColumns(binding.vgvSeasons, 3)
        binding.vgvSeasons.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: androidx.recyclerview.widget.RecyclerView,
                child: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                seasonIndex = position
            }
        })
    }

    private fun loadEpisodesForSeason(season: Seasons) {
        mediaInfo?.seriesInfoModel?.let { data ->

            val selectedEpisodes = mutableListOf<Episodes>()
            data.episodesList?.forEach { episode ->
                if (season.season_number.equals(episode.season)) {
                    selectedEpisodes.add(episode)
                }
            }

            // When no episode matches, an empty list is submitted and the episode list is cleared.
            episodesAdapter?.submitList(selectedEpisodes)
        }
    }


    fun setupEpisodesList() {
        val adapter = EpisodeAdapter(
            sessionManager.isTvMode(), ""
        ) { episode -> onEpisodeClicked(episode) }
        episodesAdapter = adapter
        binding.vgvEpisodes.adapter = adapter

        // Four columns per row in the episode grid.
        GridUtils.setColumns(binding.vgvEpisodes, 4)
        binding.vgvEpisodes.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: androidx.recyclerview.widget.RecyclerView,
                child: androidx.recyclerview.widget.RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                episodeIndex = position
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setupAppLogo(view)
        showDefaultLoader()
        // The season grid's margins are only set in TV mode.
        if (sessionManager.isTvMode()) configureSeasonsGrid()

        setupViews()
        binding.genreText.setSelected(true)
        // Details are requested only when a non-null SERIES_ID extra is present. The series the
        // launcher handed over is read from the session whenever there are any extras.
        intent.extras?.let { arguments ->
            if (arguments.containsKey("SERIES_ID") && arguments.getString(
                    "SERIES_ID"
                ) != null
            ) {
                val seriesId = arguments.getString("SERIES_ID")
                // The non-null assertion holds because the check above rejects a null value.
                viewModel.loadSeriesDetails(seriesId!!)
            }
            baseModel = sessionManager.lastChannel()

        }
        // The adapters are created before observation starts, so bindMediaInfo finds
        // seasonsAdapter already set.
        setupSeasonsList()
        observeMediaInfo()
        setupExtras()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                // With seasonIndex 2 (first row), up moves focus to the episode grid and the key
                // counts as handled only if focus moved; with seasonIndex 3 or more, or -1 before
                // any selection, 3 or more falls through to default handling while -1 also jumps.
                KeyEvent.KEYCODE_DPAD_UP -> if (binding.vgvSeasons.hasFocus() && seasonIndex < 3) {
                    return binding.vgvEpisodes.requestFocus()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {
    }
}
