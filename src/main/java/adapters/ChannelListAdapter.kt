/*
 * Shows live channels, movies and series as focusable rows and reports focus and clicks through
 * two callbacks, each given the row position, an id and the item. A full bind fills the row's text
 * and icons and attaches the listeners. A partial bind with an integer payload runs one holder
 * action, such as marking selection, moving focus or firing a callback, without rebinding the
 * text. The id is streamId for LiveChannel and Vod and seriesId for Series; a null id or any other
 * BaseModel type fires no callback. selectedIndex is read on bind and when a row loses focus.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import extensions.StringUtils
import extensions.ViewUtils2
import app.ui.binding.ChannelListItemBinding

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.common.ViewFocusHelper
import com.alletec.player.utils.AppLogger

class ChannelListAdapter(
    var channelList: ArrayList<BaseModel>,
    private val isMobile: Boolean,
    private val onViewFocus: (Int, String, BaseModel) -> Unit,
    private val onViewClick: (Int, String, BaseModel) -> Unit,
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {
    /**
     * -1 matches no position, so no row is marked selected until a caller sets an index. The
     * adapter never changes it itself; it only reads it in bindItem and when a row loses focus.
     */
    var selectedIndex = -1
    override fun getItemCount(): Int = channelList.size
    /**
     * Listeners are attached on every full bind and replace those already on the recycled
     * container. They look up the position when the event fires, not when the row was bound, so a
     * row that has moved since binding still reports its current index.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bindItem(position)
        holder.binding.container.setOnFocusChangeListener { view, hasFocus ->
            onItemFocusChange(holder, this@ChannelListAdapter, view, hasFocus)
        }
        holder.binding.container.setOnClickListener { view ->
            onItemClick(holder, this@ChannelListAdapter, view)
        }
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int, payloads: MutableList<Any>) {
        AppLogger.logErrorWithTag(
            "TAG_VIEWOHOLDER",
            "channelListAdapter onBindViewHolder  position=$position  payload=$payloads  selectedIndex=$selectedIndex"
        )
        // Partial updates are keyed by an integer payload code
        if (payloads.isEmpty()) {
            // RecyclerView's default for an empty payload list falls back to the two-argument
            // onBindViewHolder, so a plain notify does a full rebind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is checked. Extra payloads and unlisted codes do nothing, and
            // none of these branches refresh the row's name or number.
            if (payloads[0] == 100) {
                holder.setSelectedState(true)
            } else if (payloads[0] == 200) {
                holder.setSelectedState(false)
            } else if (payloads[0] == 300) {
                holder.requestItemFocus()
            } else if (payloads[0] == 400) {
                holder.clickFirstItem()
            } else if (payloads[0] == 500) {
                // Codes 500 and 600 both mark the row selected and fire onViewClick; only 500 also
                // asks for focus.
                holder.selectItem(position, true)
            } else if (payloads[0] == 600) {
                holder.selectItem(position, false)
            } else if (payloads[0] == 700) {
                holder.updateFavoriteIcon(position)
            } else if (payloads[0] == 800) {
                holder.setDefaultFocusForVod(position)
            } else if (payloads[0] == 900) {
                holder.focusItem(position)
            } else if (payloads[0] == 1000) {
                holder.clickLiveChannel(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChannelViewHolder {
        val binding = ChannelListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    /**
     * Gaining focus marks the row selected and scales it to 1.07 before the callback, so a null id
     * returns after the visual change without calling onViewFocus. Losing focus keeps the selected
     * mark only on the row at selectedIndex and restores scale 1.00. For example, with
     * selectedIndex 3, row 3 stays marked and row 5 is cleared.
     */
    private fun onItemFocusChange(holder: ChannelViewHolder, adapter: ChannelListAdapter, view: View, hasFocus: Boolean) {
        val index = holder.absoluteAdapterPosition
        if (hasFocus) {
            holder.setSelectedState(true)
            ViewFocusHelper.scaleX(holder.binding.container, 1.07f)
            ViewFocusHelper.scaleY(holder.binding.container, 1.07f)
            when (val item = adapter.channelList[index]) {
                is LiveChannel -> {
                    val id = item.streamId ?: return
                    adapter.onViewFocus(index, id, adapter.channelList[index])
                }

                is Vod -> {
                    val id = item.streamId ?: return
                    adapter.onViewFocus(index, id, adapter.channelList[index])
                }

                is Series -> {
                    val id = item.seriesId ?: return
                    adapter.onViewFocus(index, id, adapter.channelList[index])
                }
            }
        } else {
            holder.setSelectedState(index == adapter.selectedIndex)
            ViewFocusHelper.scaleX(holder.binding.container, 1.00f)
            ViewFocusHelper.scaleY(holder.binding.container, 1.00f)
        }
    }

    /**
     * Picks the id the same way as focus handling. A null id or another item type returns without
     * calling onViewClick.
     */
    private fun onItemClick(holder: ChannelViewHolder, adapter: ChannelListAdapter, v: View) {
        val index = holder.absoluteAdapterPosition
        when (val item = adapter.channelList[index]) {
            is LiveChannel -> {
                val id = item.streamId ?: return
                adapter.onViewClick(index, id, adapter.channelList[index])
            }

            is Vod -> {
                val id = item.streamId ?: return
                adapter.onViewClick(index, id, adapter.channelList[index])
            }

            is Series -> {
                val id = item.seriesId ?: return
                adapter.onViewClick(index, id, adapter.channelList[index])
            }
        }
    }

    inner class ChannelViewHolder(val binding: ChannelListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * Selection is recomputed from selectedIndex on every bind because holders are recycled
         * and may still carry the mark of an earlier row.
         */
        fun bindItem(index: Int) {
            // The mobile style is applied but never reset. That holds because isMobile is fixed
            // for the adapter, so every holder gets the same style.
            if (isMobile) {
                applyMobileStyle()
            }

            setSelectedState(index == selectedIndex)
            val item: Any? = channelList[index]
            when (item) {
                is LiveChannel -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = StringUtils.formatText(item.name)
                    binding.txtChannelNo.text = item.num.toString()
                }

                is Vod -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = StringUtils.formatText(item.name)
                    binding.txtChannelNo.text = item.num.toString()
                }

                is Series -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (item.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = StringUtils.formatText(item.name)
                    binding.txtChannelNo.text = item.num.toString()
                }
            }
        }

        private fun applyMobileStyle() {
            binding.viewBgChannelMobile.visibility = View.VISIBLE
            ViewUtils2.setTextSize(binding.txtChannelNo, 12)
            ViewUtils2.setTextSize(binding.txtChannelName, 12)
        }

        fun setSelectedState(selected: Boolean) {
            binding.container.isSelected = selected
        }

        fun requestItemFocus() {
            binding.container.requestFocus()

        }

        /**
         * Changes neither focus nor selection; it only fires onViewClick for the item at index,
         * whichever of the three types it is.
         */
        fun setDefaultFocusForVod(index: Int) {
            AppLogger.logErrorWithTag(
                "TAG_VIEWOHOLDER",
                "dashAdapter setDefaultFocusForVodSeries >> ..... index=" + index
            )
            when (val item = channelList[index]) {
                is Vod -> {
                    val id = item.streamId ?: return
                    onViewClick(index, id, channelList[index])
                }

                is Series -> {
                    val id = item.seriesId ?: return
                    onViewClick(index, id, channelList[index])
                }

                is LiveChannel -> {
                    val id = item.streamId ?: return
                    onViewClick(index, id, channelList[index])
                }
            }
        }

        /**
         * Requesting focus can also trigger the container's focus listener, so with requestFocus
         * true, onViewFocus may run before onViewClick.
         */
        fun selectItem(index: Int, requestFocus: Boolean) {
            if (requestFocus) binding.container.requestFocus()
            setSelectedState(true)
            when (val item = channelList[index]) {
                is Vod -> {
                    val id = item.streamId ?: return
                    onViewClick(index, id, channelList[index])
                }

                is Series -> {
                    val id = item.seriesId ?: return
                    onViewClick(index, id, channelList[index])
                }

                is LiveChannel -> {
                    val id = item.streamId ?: return
                    onViewClick(index, id, channelList[index])
                }
            }
        }

        /**
         * Focus and selection are applied to any item, but onViewClick fires only for a
         * LiveChannel.
         */
        fun clickLiveChannel(index: Int) {
            binding.container.requestFocus()
            setSelectedState(true)
            when (val item = channelList[index]) {
                is LiveChannel -> {
                    val id = item.streamId ?: return
                    onViewClick(index, id, channelList[index])
                }
            }
        }

        /**
         * Always reads item 0, whichever row received the payload, and reports it through
         * onViewFocus rather than onViewClick. The list must be non-empty, or the index lookup
         * throws.
         */
        fun clickFirstItem() {
            when (val item = channelList[0]) {
                is LiveChannel -> {
                    val id = item.streamId ?: return
                    onViewFocus(0, id, channelList[0])
                }

                is Vod -> {
                    val id = item.streamId ?: return
                    onViewFocus(0, id, channelList[0])
                }

                is Series -> {
                    val id = item.seriesId ?: return
                    onViewFocus(0, id, channelList[0])
                }
            }
        }

        /**
         * Only the favourite icon is refreshed; the lock icon, name and number keep their bound
         * values.
         */
        fun updateFavoriteIcon(index: Int) {
            val item = channelList[index]
            when (item) {
                is LiveChannel -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                }

                is Vod -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                }

                is Series -> {
                    binding.imgFavoriteInRow.visibility = if (item.favourite) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Marks the row selected and fires onViewFocus without requesting focus, so the container
         * is not scaled.
         */
        fun focusItem(index: Int) {
            setSelectedState(true)
            when (val item = channelList[index]) {
                is LiveChannel -> {
                    val id = item.streamId ?: return
                    onViewFocus(index, id, channelList[index])
                }

                is Vod -> {
                    val id = item.streamId ?: return
                    onViewFocus(index, id, channelList[index])
                }

                is Series -> {
                    val id = item.seriesId ?: return
                    onViewFocus(index, id, channelList[index])
                }
            }
        }
    }
}
