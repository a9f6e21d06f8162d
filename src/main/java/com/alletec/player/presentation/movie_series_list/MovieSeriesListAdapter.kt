package com.alletec.player.presentation.movie_series_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import app.ui.binding.HeaderBinding3
import extensions.loadUrlPlaceholder
import extensions.setFocusScaleListener

// Purpose -> Adapter for movie, series and channel rows.
class MovieSeriesListAdapter(
    private val lockEnabled: Boolean,
    private var movieSeriesList: ArrayList<BaseModel>,
    private val onFocus: (position: Int, item: BaseModel) -> Unit,
    private val onClick: (item: BaseModel) -> Unit,
    private val onLongClick: (anchor: View, item: BaseModel) -> Unit
) : RecyclerView.Adapter<MovieSeriesListAdapter.MovieHolder>() {
    // Behavior -> Size of the list given at construction.
    private val initialCount = movieSeriesList.size

    /**
     * Counts live rows, so this follows replaceItems and appendItems, unlike getInitialCount.
     */
    override fun getItemCount(): Int = movieSeriesList.size

    /**
     * Stays at the construction size; later replacing or appending never changes it.
     */
    fun getInitialCount(): Int = initialCount

    override fun onBindViewHolder(holder: MovieHolder, position: Int) {
        holder.bind(position)
    }

    override fun onBindViewHolder(holder: MovieHolder, position: Int, payloads: MutableList<Any>) {
        // Behavior -> Full bind when no payloads are supplied.
        if (payloads.isEmpty()) return super.onBindViewHolder(holder, position, payloads)
        // Payloads run in order, and values other than 20 and 30 do nothing, with no full rebind.
        for (payload in payloads) {
            when (payload) {
                // Behavior -> Payload 20 notifies the focus listener for this row.
                20 -> holder.dispatchFocus(position)
                // Behavior -> Payload 30 requests focus on this row.
                30 -> holder.requestRowFocus()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieHolder {
        val binding = HeaderBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieHolder(binding)
    }

    fun replaceItems(updatedList: List<BaseModel>) {
        // Behavior -> Reset dataset then push all updated entries in one call.
        movieSeriesList.clear()
        movieSeriesList.addAll(updatedList)
        notifyDataSetChanged()
    }

    // Behavior -> Append entries without notifying the adapter.
    fun appendItems(updatedList: List<BaseModel>) {
        movieSeriesList.addAll(updatedList)
    }

    // Purpose -> Holder for one row.
    inner class MovieHolder(val binding: HeaderBinding3) : RecyclerView.ViewHolder(binding.root) {
        // Behavior -> Bind cover, title, lock badge and row listeners.
        fun bind(position: Int) {
            val item = movieSeriesList[position]
            // Any other BaseModel type keeps the cover, caption and badge from the row this holder
            // last showed, while the listeners below are still replaced.
            when (item) {
                is Vod -> {
                    // Set on every bind so that a recycled view never keeps a badge from an
                    // earlier item.
                    binding.llLock.isVisible = lockEnabled && item.lock
                    binding.imgMovie.loadUrlPlaceholder(item.streamIcon, AppResources.DrawableRes.placeholder, AppResources.DrawableRes.placeholder)
                    binding.caption.text = item.name
                }

                is Series -> {
                    binding.llLock.isVisible = lockEnabled && item.lock
                    binding.imgMovie.loadUrlPlaceholder(item.cover, AppResources.DrawableRes.placeholder, AppResources.DrawableRes.placeholder)
                    binding.caption.text = item.name
                }

                is LiveChannel -> {
                    binding.llLock.isVisible = lockEnabled && item.lock
                    binding.imgMovie.loadUrlPlaceholder(item.streamIcon, AppResources.DrawableRes.placeholder, AppResources.DrawableRes.placeholder)
                    binding.caption.text = item.name
                }
            }
            // Behavior -> Bind container focus and click and long-click scale interactions.
            binding.clRowMovieSeries.setFocusScaleListener { hasFocus ->
                val currentPosition = absoluteAdapterPosition
                if (hasFocus) {
                    // The item is read at the holder's current position when focus arrives, but
                    // the index passed on is the one from bind time.
                    onFocus(position, movieSeriesList[currentPosition])
                }
            }
            binding.clRowMovieSeries.setOnClickListener { movieSeriesList.getOrNull(absoluteAdapterPosition)?.let(onClick) }
            binding.clRowMovieSeries.setOnLongClickListener {
                movieSeriesList.getOrNull(absoluteAdapterPosition)?.let { onLongClick(binding.viewGuideLine, it) }
                // Returning true marks the long press as handled, so no click follows it.
                true
            }
        }

        /**
         * Uses the position passed in, not the holder's current position.
         */
        fun dispatchFocus(position: Int) {
            // Behavior -> Forward focus events to host listener.
            onFocus(position, movieSeriesList[position])
        }

        fun requestRowFocus() {
            binding.clRowMovieSeries.requestFocus()
        }
    }
}
