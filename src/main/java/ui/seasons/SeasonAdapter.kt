/*
 * Shows seasons as rows in a RecyclerView, marks one row as selected and passes clicked seasons to
 * onSeasonClick. DiffUtil treats rows with the same season_number as the same item. A full bind
 * sets the margins, label, cover, focus scaling and watched icon. Partial binds read an Int
 * payload: 300 marks a row selected, 200 unmarks it, and 100 marks it and reports its season. A
 * click unmarks the old row with 200, stores the new index and marks that row with 300.
 */
package ui.seasons

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.StringUtils
import extensions.dpToPx
import extensions.dpToPxVertical
import extensions.loadUrlPlaceholder
import extensions.setClickListener
import extensions.setFocusScaleListener
import app.ui.binding.PlayerControlsBinding2
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Seasons

class SeasonAdapter(
    val useMargins: Boolean,
    val seriesId: String = "",
    val mActivity: Activity,
    val onSeasonClick: (Seasons) -> Unit,
) : ListAdapter<Seasons, SeasonAdapter.SeasonHolder>(object : DiffUtil.ItemCallback<Seasons>() {
    /**
     * Contents compare whole items, while items count those with the same season_number as the same item.
     */
    override fun areContentsTheSame(oldItem: Seasons, newItem: Seasons): Boolean = oldItem == newItem
    override fun areItemsTheSame(oldItem: Seasons, newItem: Seasons): Boolean =
        oldItem.season_number == newItem.season_number
}) {

    // The index starts at 1, so on first bind the second row is shown selected, and clearSelection
    // resets it to the same value.
    private var selectedPosition = 1

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        holder.bind(position)
    }

    override fun onBindViewHolder(holder: SeasonHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the base class falls back to the two-argument overload, which runs the
        // full bind.
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)

        // Only the first payload is read, and values other than 100, 200 and 300 change nothing.
        when (payloads[0]) {
            100 -> holder.selectSeason(position)
            300 -> holder.setSelectedState(true)
            200 -> holder.setSelectedState(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        val binding = PlayerControlsBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SeasonHolder(binding)
    }

    inner class SeasonHolder(val binding: PlayerControlsBinding2) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(holder: SeasonHolder, adapter: SeasonAdapter, view: View) {
            val position = holder.absoluteAdapterPosition
            // Example: selected row 1, click on row 3; row 1 gets 200, row 3 gets 300, and only
            // their selected state is redrawn. A click on the row that is already selected skips
            // this step but still reports the season.
            if (adapter.selectedPosition != position) {
                adapter.notifyItemChanged(adapter.selectedPosition, 200)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(adapter.selectedPosition, 300)
            }
            adapter.onSeasonClick(adapter.currentList[position])
        }

        private fun onAnimationEnd(hasFocus: Boolean) {}

        private fun updateWatchedIcon(holder: SeasonHolder, isWatched: Boolean) {
            holder.binding.imgWatch.isVisible = isWatched
        }

        fun bind(position: Int) {
            if (useMargins) applyMargins()

            val item = currentList[position]
            setSelectedState(position == selectedPosition)

            // The replacement is case-sensitive, so "season 2" keeps its English word. A null name
            // shows the localized "season-0" text instead.
            binding.label.text = item.name?.replace(
                "Season", mActivity.resources.getString(AppResources.StringRes.season), ignoreCase = false
            ) ?: StringUtils.localize("season-0")

            binding.root.setClickListener { view -> onItemClick(this, this@SeasonAdapter, view) }

            binding.imgMovie.loadUrlPlaceholder(item.cover, AppResources.DrawableRes.season_placeholder, AppResources.DrawableRes.season_placeholder)

            binding.layoutSeason.setFocusScaleListener { onAnimationEnd(it) }

            // The watched icon is shown or hidden when the history lookup for this series id and
            // season number calls back.
            PurpleSDK.db.history().isSeasonWatched(seriesId, item.season_number) { isWatched ->
                updateWatchedIcon(this, isWatched)
            }
        }

        /**
         * The row is marked and reported, but selectedPosition stays as it was.
         */
        fun selectSeason(position: Int) {
            setSelectedState(true)
            onSeasonClick(currentList[position])
        }

        private fun applyMargins() {
            (binding.layoutSeason.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                dpToPx(30), 0, dpToPx(30), dpToPxVertical(16)
            )
        }

        fun setSelectedState(selected: Boolean) {
            binding.layoutSeason.isSelected = selected
        }
    }

    fun clearSelection() {
        // Unmarks the current row with payload 200, then resets the index without rebinding the
        // row at index 1.
        notifyItemChanged(selectedPosition, 200)
        selectedPosition = 1
    }

    fun updateSelectedPosition(position: Int) {
        // Only stores the index; rows change their look on their next bind.
        selectedPosition = position
    }
}
