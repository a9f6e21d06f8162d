package app.series.episodes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.dpHorizontal
import extensions.dpVertical
import extensions.loadUrlPlaceholder
import extensions.setFocusScaleListener
import app.ui.binding.ChannelRowBinding2
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes

/**
 * useMargins fixes the row margins for every holder; seriesId, with each episode's season and id,
 * keys the watched lookup.
 */
class EpisodeAdapter(
    val useMargins: Boolean,
    val seriesId: String,
    val onEpisodeClick: (Episodes) -> Unit
) : ListAdapter<Episodes, EpisodeAdapter.EpisodeHolder>(
    object : DiffUtil.ItemCallback<Episodes>() {
        override fun areContentsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        // Binds from currentList, so the row shows whatever list was last submitted.
        holder.bind(position, currentList[position]) // Bind a single `Episodes` object
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        // Inflate and return a ViewHolder
        val adapterLayout =
            ChannelRowBinding2.inflateView(LayoutInflater.from(parent.context), parent, false)
        return EpisodeHolder(adapterLayout)
    }


    inner class EpisodeHolder(val binding: ChannelRowBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies margins to the episode layout.
         */
        private fun applyMargins() {
            // The cast throws ClassCastException if layoutEpisode's layout params are not
            // MarginLayoutParams.
            val profileNameParams =
                binding.layoutEpisode.layoutParams as ViewGroup.MarginLayoutParams

            // Sets 30 dp left and right, 0 top and 16 dp bottom.
            profileNameParams.setMargins(
                dpHorizontal(30),
                0,
                dpHorizontal(30),
                dpVertical(16)
            )
        }

        /**
         * The click handler reads currentList at absoluteAdapterPosition when tapped, not the
         * episode bound here. imgWatch is hidden on bind and then set only by the watched callback
         * of the episode still bound.
         */
        fun bind(position: Int, episode: Episodes) {
            // Apply margins
            if (useMargins) {
                // When useMargins is false, the layout's own margins are left untouched.
                applyMargins()
            }
            binding.titleView.text = episode.episodeNameTitle
            binding.posterImage.loadUrlPlaceholder(
                episode.movie_image,
                placeholder = R.drawable.posterPlaceholder,
                error = R.drawable.posterPlaceholder
            )

            // Set focus listener
            binding.layoutEpisode.setFocusScaleListener { hasFocus -> binding.titleView.isSelected = hasFocus }

            // Set click listener
            binding.layoutEpisode.setOnClickListener {
                // Handle click on individual episode
                currentList.getOrNull(absoluteAdapterPosition)?.let(onEpisodeClick)
            }

            // Check watched status
            binding.imgWatch.visibility = View.GONE
            binding.imgWatch.tag = episode
            PurpleSDK.db.history().isEpisodeWatched(
                seriesId,
                episode.season,
                episode.id
            ) { isWatched ->
                // Update UI based on watch status
                if (binding.imgWatch.tag === episode) {
                    binding.imgWatch.visibility = if (isWatched) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
