/*
 * Shows a mixed list of dashboard models in a RecyclerView, using a card layout for Vod and Series
 * items and a row layout for LiveChannel items. A full bind sets the edge views, image, favourite
 * badge and listeners. A bind with payload 100 refreshes only the favourite badge, and one with
 * payload 300 re-sends the focus callback. Click and focus events read the model again from
 * vodList at the holder's current position and pass it to onClickCallback or onFocusCallback with
 * a PSStreamType. Binding position 0 also measures its content after the next layout pass and
 * sends that height to onUpdateLayoutParam.
 */
package com.alletec.player.presentation.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import extensions.StringUtils
import extensions.resizeTo
import app.ui.binding.ListItemBindingBase
import app.ui.binding.RoundCornerCardBinding
import com.bumptech.glide.Glide
import com.example.purpleiptv.AppResources
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils.AppLogger

/**
 * vodList is read by index and is never copied or changed here, so the caller must notify the
 * adapter whenever the list behind it changes.
 */
class VodDashAdapter(
    private val vodList: List<BaseModel>,
    private val paddedEdges: Boolean,
    private val onClickCallback: (PSStreamType, BaseModel) -> Unit,
    private val onFocusCallback: (PSStreamType, String, BaseModel) -> Unit,
    private val onUpdateLayoutParam: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_MOVIE = 1
        const val TYPE_LIVE_TV = 0
    }

    override fun getItemCount() = vodList.size
    /**
     * Any model that is not a Vod, Series or LiveChannel falls to TYPE_LIVE_TV, so it gets a
     * LiveTvHolder whose bind sets only the edge views and the padding.
     */
    override fun getItemViewType(position: Int): Int {
        return when (vodList[position]) {
            is LiveChannel -> TYPE_LIVE_TV
            is Vod, is Series -> TYPE_MOVIE
            else -> TYPE_LIVE_TV
        }
    }

    /**
     * Only the first payload is read. An empty list means a full bind, 100 means a favourite
     * refresh, and 300 means a focus re-send. Any other value leaves the holder unchanged.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder
            // below, which does the full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            if (holder is MovieHolder) {
                holder.updateFavorite(vodList[position])
            } else if (holder is LiveTvHolder) {
                holder.updateFavorite(vodList[position])
            }
        } else if (payloads[0] == 300) {
            if (holder is MovieHolder) {
                holder.notifyClick(vodList[position])
            } else if (holder is LiveTvHolder) {
                holder.notifyEpgClick(vodList[position])
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LIVE_TV -> LiveTvHolder(
                ListItemBindingBase.inflateView(LayoutInflater.from(parent.context), parent, false)
            )

            TYPE_MOVIE -> MovieHolder(
                RoundCornerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            else -> MovieHolder(
                RoundCornerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * Delegates by holder type. Each holder reads the model's subtype again, so a model that does
     * not match its holder binds no content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MovieHolder) {
            holder.bind(position, vodList[position])
        } else if (holder is LiveTvHolder) {
            holder.bind(position, vodList[position])
        }
    }

    inner class MovieHolder(val binding: RoundCornerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: BaseModel) {
            // Only the first item reports its height, which gives the caller one row height to
            // size its container. Each bind at position 0 adds a new one-shot listener.
            if (position == 0) {
                // Attach a ViewTreeObserver to get notified when the layout is ready
                val viewTreeObserver = binding.contentLayout.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Remove the listener to avoid multiple calls
                        binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Measure the height of the content_layout
                        binding.contentLayout.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val height = binding.contentLayout.measuredHeight
                        AppLogger.logErrorWithTag("HEIGHT_HOLDER", "MOVIES/SERIES HEIGHT = $height")
                        onUpdateLayoutParam(height)
                    }
                })

            }

            // The left edge view shows only on the first item and the right one only on the last;
            // a one-item list shows both. itemCount is the adapter's count, read from the inner
            // class.
            binding.viewLeftMovie.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.viewRightMovie.visibility =
                if (position == itemCount - 1) View.VISIBLE else View.GONE

            // Passes 30 to resizeTo on both edge views when the adapter was built with
            // paddedEdges.
            if (paddedEdges) applyArrowPadding()

            // Listeners are set on every bind for all items. They look up the model again when the
            // event fires, so a recycled holder always acts on its current item.
            binding.contentLayout.setOnClickListener { handleClick(this@VodDashAdapter, this@MovieHolder, it) }
            binding.contentLayout.setOnFocusChangeListener { view, b ->
                handleFocusChanged(
                    this@VodDashAdapter,
                    this@MovieHolder,
                    view,
                    b
                )
            }

            when (item) {
                is Vod -> {
                    // The favourite badge and poster are set here for a full bind; updateFavorite
                    // repeats only the badge step for payload 100.
                    binding.imgFavoriteHomeMovie.visibility =
                        if (item.favourite) View.VISIBLE else View.GONE
                    // If the stream icon fails to load, Glide shows the default movie poster
                    // instead.
                    Glide.with(binding.secondImage).load(item.streamIcon)
                        .error(AppResources.DrawableRes.defaultMoviePoster)
                        .into(binding.secondImage)
                }

                is Series -> {
                    binding.imgFavoriteHomeMovie.visibility =
                        if (item.favourite) View.VISIBLE else View.GONE
                    Glide.with(binding.secondImage).load(item.cover)
                        .error(AppResources.DrawableRes.defaultSeriesPoster)
                        .into(binding.secondImage)
                }
            }
        }

        private fun applyArrowPadding() {
            binding.viewLeftMovie.resizeTo(30)
            binding.viewRightMovie.resizeTo(30)
        }

        fun updateFavorite(item: BaseModel) {
            when (item) {
                is Vod -> {
                    binding.imgFavoriteHomeMovie.visibility =
                        if (item.favourite) View.VISIBLE else View.GONE
                }

                is Series -> {
                    binding.imgFavoriteHomeMovie.visibility =
                        if (item.favourite) View.VISIBLE else View.GONE
                }

            }
        }

        /**
         * Sends the same focus callback that handleFocusChanged sends when focus is gained, so
         * payload 300 acts as if the card had been focused again.
         */
        fun notifyClick(item: BaseModel) {
            when (item) {
                is Vod -> {
                    item.streamId?.let { onFocusCallback(PSStreamType.VOD, it, item) }
                }

                is Series -> {
                    item.seriesId?.let { onFocusCallback(PSStreamType.SERIES, it, item) }
                }

            }
        }

        fun handleClick(
            itemRef: VodDashAdapter,
            holder: MovieHolder,
            view: View?
        ) {
            // absoluteAdapterPosition is NO_POSITION (-1) while the holder is detached or being
            // removed. getOrNull(-1) returns null, so no branch matches and no callback fires.
            val item = itemRef.vodList.getOrNull(holder.absoluteAdapterPosition)
            when (item) {
                is Vod -> {
                    itemRef.onClickCallback(PSStreamType.VOD, item)
                }

                is Series -> {
                    itemRef.onClickCallback(PSStreamType.SERIES, item)
                }

            }

        }

        /**
         * Acts only when focus is gained. A Vod reports its streamId and a Series its seriesId,
         * and a null id skips the callback.
         */
        fun handleFocusChanged(
            itemRef: VodDashAdapter,
            holder: MovieHolder,
            view: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                val item = itemRef.vodList.getOrNull(holder.absoluteAdapterPosition)
                when (item) {
                    is Vod -> {
                        item.streamId?.let { itemRef.onFocusCallback(PSStreamType.VOD, it, item) }
                    }

                    is Series -> {
                        item.seriesId?.let { itemRef.onFocusCallback(PSStreamType.SERIES, it, item) }
                    }

                }
            }
        }
    }

    inner class LiveTvHolder(val binding: ListItemBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        private fun applyArrowPadding() {
            binding.viewLeft.resizeTo(30)
            binding.viewRight.resizeTo(30)
        }

        /**
         * Works the same as the movie bind for height reporting, edge views and padding. Listeners
         * and content are set only when the item is a LiveChannel.
         */
        fun bind(position: Int, item: BaseModel) {
            if (position == 0) {
                // Attach a ViewTreeObserver to get notified when the layout is ready
                val viewTreeObserver = binding.rowLayout.viewTreeObserver
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Remove the listener to avoid multiple calls
                        binding.rowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Measure the height of the row layout
                        binding.rowLayout.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val height = binding.rowLayout.measuredHeight
                        AppLogger.logErrorWithTag("HEIGHT_HOLDER", "MOVIES/SERIES HEIGHT = $height")
                        // Receives the row layout's unconstrained measured height, taken the same
                        // way as the card height in MovieHolder.
                        onUpdateLayoutParam(height)
                    }
                })

            }
            binding.viewLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.viewRight.visibility =
                if (position == itemCount - 1) View.VISIBLE else View.GONE

            if (paddedEdges) applyArrowPadding()
            // A non-LiveChannel item sets no listeners here. A recycled holder keeps its old
            // listeners, but they read the current item, find no LiveChannel and do nothing.
            when (item) {
                is LiveChannel -> {
                    val rowLayout = binding.rowLayout

                    // Click and Focus Listeners
                    rowLayout.setOnClickListener { handleClick(this@VodDashAdapter, this@LiveTvHolder, it) }
                    rowLayout.setOnFocusChangeListener { v, hasFocus ->
                        handleFocusChanged(
                            this@VodDashAdapter,
                            this@LiveTvHolder,
                            v,
                            hasFocus
                        )
                    }

                    // Favourite Icon
                    binding.imgFavoriteHomeLivetv.visibility = if (item.favourite) View.VISIBLE else View.GONE

                    // Channel Icon
                    Glide.with(binding.iconStart)
                        .load(item.streamIcon)
                        .error(AppResources.DrawableRes.defaultChannelIcon)
                        .into(binding.iconStart)

                    // Channel Name and Number
                    binding.tertiaryText.text = item.num.toString()
                    binding.secondaryText.text = StringUtils.formatName(item.name)

                    // A View holds only one focus-change listener, so this call takes the place of
                    // the one set above, and focus events on the row go to handleEpgFocusChanged.
                    rowLayout.setOnFocusChangeListener { view, b ->

                        handleEpgFocusChanged(this@LiveTvHolder, this@VodDashAdapter, view, b)
                    }
                }
            }

        }

        /**
         * Used for payload 300. It sends epgChannelId, matching what the focus listener in effect
         * sends, and does nothing when that id is null.
         */
        fun notifyEpgClick(item: BaseModel) {
            when (item) {
                is LiveChannel -> {
                    item.epgChannelId?.let { onFocusCallback(PSStreamType.LIVE, it, item) }
                }

            }
        }

        /**
         * Used for payload 100. It changes only the badge visibility and leaves the icon, texts
         * and listeners as they are.
         */
        fun updateFavorite(item: BaseModel) {
            when (item) {
                is LiveChannel -> {
                    binding.imgFavoriteHomeLivetv.visibility = if (item.favourite) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Reports a LiveChannel with PSStreamType.LIVE. A missing position or a non-channel item
         * leads to no call.
         */
        fun handleClick(itemRef: VodDashAdapter, holder: LiveTvHolder, view: View?) {
            val item = itemRef.vodList.getOrNull(holder.absoluteAdapterPosition)
            when (item) {
                is LiveChannel -> {
                    itemRef.onClickCallback(PSStreamType.LIVE, item)
                }
            }


        }

        /**
         * Reports the channel's streamId, not its epgChannelId, when focus is gained, and skips
         * the call when streamId is null.
         */
        fun handleFocusChanged(
            itemRef: VodDashAdapter,
            holder: LiveTvHolder,
            view: View?,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                val item = itemRef.vodList.getOrNull(holder.absoluteAdapterPosition)
                when (item) {
                    is LiveChannel -> {
                        item.streamId?.let { itemRef.onFocusCallback(PSStreamType.LIVE, it, item) }
                    }
                }
            }
        }

        fun handleEpgFocusChanged(
            holder: LiveTvHolder,
            itemRef: VodDashAdapter,
            view: View?,
            hasFocus: Boolean
        ) {
            // The name text's selected state follows focus on both gain and loss, so it is cleared
            // when the row loses focus.
            holder.binding.secondaryText.isSelected = hasFocus
            if (hasFocus) {
                // Reads the item by its current position, like the click path, and sends
                // epgChannelId only when it is not null.
                val item = itemRef.vodList.getOrNull(holder.absoluteAdapterPosition)
                when (item) {
                    is LiveChannel -> {
                        item.epgChannelId?.let { itemRef.onFocusCallback(PSStreamType.LIVE, it, item) }
                    }
                }
            }
        }
    }
}
