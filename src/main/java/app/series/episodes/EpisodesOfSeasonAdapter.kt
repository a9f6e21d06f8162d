/*
 * Shows one row of episode cards from a nullable list, each card with its title and poster,
 * scaling up slightly on focus and passing its episode to the caller's click callback. The list is
 * given at construction and no method here replaces it, so each holder reads it by position when
 * it is bound.
 */
package app.series.episodes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import extensions.dpHorizontal
import extensions.dpVertical
import extensions.loadUrlPlaceholder
import extensions.setClickListener
import extensions.setFocusScaleListener
import app.ui.binding.PlayerPanelBinding
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.Episodes

class EpisodesOfSeasonAdapter(
    val focusScaleEnabled: Boolean,
    private var episodes: ArrayList<Episodes>?,
    private val onEpisodeClick: (Episodes) -> Unit
) :
    RecyclerView.Adapter<EpisodesOfSeasonAdapter.EpisodeListHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so bind is never asked for a position in it.
        return episodes?.size ?: 0
    }

    override fun onBindViewHolder(holder: EpisodeListHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpisodeListHolder {
        val adapterLayout =
            PlayerPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EpisodeListHolder(adapterLayout)
    }

    inner class EpisodeListHolder(private val binding: PlayerPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies margins to the episode layout.
         */
        private fun applyMargins() {
            // Assumes the row's parent supplies MarginLayoutParams; the cast throws otherwise.
            val profileNameParams =
                binding.layoutEpisode.layoutParams as ViewGroup.MarginLayoutParams

            profileNameParams.setMargins(
                dpHorizontal(15),
                0,
                dpHorizontal(15),
                dpVertical(10)
            )
        }

        fun bind(position: Int) {
            // Apply margins
            applyMargins()

            // The position comes from getItemCount, so it is within the list's range.
            val episode = episodes?.get(position)

            // Falls back to an empty title so a recycled card never keeps the text of the episode
            // it showed before.
            binding.textLabel.text = episode?.episodeNameTitle ?: ""
            binding.posterImage.loadUrlPlaceholder(
                episode?.movie_image,
                placeholder = R.drawable.posterPlaceholder,
                error = R.drawable.posterPlaceholder
            )

            // Set focus listener
            binding.layoutEpisode.setFocusScaleListener(1.02f) { hasFocus ->
                binding.textLabel.isSelected = hasFocus
            }

            // Set click listener
            binding.root.setClickListener {
                // Uses the episode captured at this bind, not one looked up again when the card is
                // tapped.
                episode?.let {
                    onEpisodeClick(it)
                }
            }
        }

    }
}
