/*
 * Lists seasons as titled headers, each with its own horizontal row of up to five of that season's
 * episodes. Every bind filters the shared episode list by season number and builds a fresh
 * EpisodesOfSeasonAdapter for the header's grid, so clicks in any row reach the single
 * onEpisodeClick given here.
 */
package app.series.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.contextDpToPx
import app.ui.binding.GridHeaderBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons

class SeasonEpisodeAdapter(
    private val expandEpisodes: Boolean,
    private var seasons: ArrayList<Seasons>?,
    private var episodes: ArrayList<Episodes>?,
    private val onEpisodeClick: (Episodes) -> Unit
) : RecyclerView.Adapter<SeasonEpisodeAdapter.SeasonListHolder>() {

    override fun getItemCount(): Int {
        // A null season list counts as empty; the episode list does not affect the count.
        return seasons?.size ?: 0
    }

    override fun onBindViewHolder(holder: SeasonListHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonListHolder {
        // Use view binding to inflate the layout
        val binding = GridHeaderBinding.inflateLayout(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SeasonListHolder(binding)
    }

    inner class SeasonListHolder(private val binding: GridHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val seasonItem = seasons?.get(position)
            // The filter below keeps episodes whose season equals this season's season_number, in
            // list order, capped at five: a season numbered 2 with eight episodes shows its first
            // five. If the season item is null, only episodes with a null season match.
            binding.headerText.text = seasonItem?.name

            // First five episodes of this season
            val filteredEpisodes =
                episodes?.filter { it.season == seasonItem?.season_number }?.take(5)
                    ?.toCollection(ArrayList()) ?: ArrayList()

            // Set up LinearLayoutManager and EpisodesOfSeasonAdapter
            val adapter = EpisodesOfSeasonAdapter(
                focusScaleEnabled = expandEpisodes,
                filteredEpisodes
            ) {
                onEpisodeClick(it)
            }
            // Orientation 0 is horizontal, with no reverse layout, so each season's episodes
            // scroll sideways.
            binding.headerGrid.layoutManager = LinearLayoutManager(binding.root.context, 0, false)
            binding.headerGrid.apply {
                setHorizontalSpacing(binding.root.context.contextDpToPx(binding.root.context.resources.getDimension(R.dimen.grid_spacing)))
            }
            // Setting the adapter replaces any adapter left from an earlier bind of this recycled
            // holder.
            binding.headerGrid.adapter = adapter
        }
    }


}
