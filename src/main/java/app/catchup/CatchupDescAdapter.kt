/*
 * Lists catch-up shows with their title and start–stop time, and reports a tapped row's show and
 * position through onDescClick. The diff matches rows by show id. Only full binds change a row's
 * views, because a bind with payloads returns without acting. The highlight follows focus directly
 * through the row's selected state.
 */
package app.catchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.dpToPx
import extensions.dpToPxVertical
import extensions.secToTime
import extensions.setDimension
import extensions.setMarginStart
import extensions.setTextSizeSp
import extensions.toDisplayText
import app.ui.binding.DetailHeaderBinding
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel

/**
 * When resizeText is true, fixed larger sizes, padding and margins are applied on every bind.
 */
class CatchupDescAdapter(private val resizeText: Boolean, val onDescClick:(CatchupShowModel, Int)->Unit) :
    ListAdapter<CatchupShowModel, CatchupDescAdapter.DescHolder>(object
    : DiffUtil.ItemCallback<CatchupShowModel>() {
    /**
     * Identity compares only id and contents use full equality, so a show with the same id and
     * changed fields is redrawn in place.
     */
    override fun areItemsTheSame(oldItem: CatchupShowModel, newItem: CatchupShowModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CatchupShowModel, newItem: CatchupShowModel) = oldItem == newItem
}) {
    var selectedPosition = 0

    override fun onBindViewHolder(holder: DescHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    // Non-empty payloads are ignored, so a payload update such as the 200 from clearSelection
    // leaves the row as it was. Only an empty payload list rebinds the row fully.
    override fun onBindViewHolder(holder: DescHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DescHolder(
            DetailHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    fun clearSelection(){
        notifyItemChanged(selectedPosition, 200)
        // After the notify, the index resets to 0 rather than NO_POSITION.
        selectedPosition = 0
    }

    inner class DescHolder(val binding: DetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, dataModel: CatchupShowModel){
            if (resizeText) enlargeDescText()
            // The spacer above a row is hidden only for row 0, so the list starts without a top
            // gap.
            binding.viewTopMargin.visibility = if(position == 0) View.GONE else View.VISIBLE
            binding.txtCatchUpDescTitle.text = dataModel.programTitle.toDisplayText()
            // timestamps are in seconds; the formatter takes milliseconds
            binding.txtCatchUpDescTime.text = "%s - %s".format((dataModel.start_timestamp * 1000).secToTime(),
                (dataModel.stop_timestamp * 1000).secToTime()
            )
            // Listeners are set on each bind, so a recycled holder reports the item it currently
            // shows.
            binding.rootContainer.setOnClickListener {
                onItemClick(it)
            }
            binding.rootContainer.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                onFocusChanged(view, b)
            }

        }

        private fun enlargeDescText() {
            binding.viewTopMargin.setDimension(12)
            binding.txtCatchUpDescTitle.setDimension(110)
            // Padding is 25dp at the start, 250dp at the end and 2 at the bottom through the
            // vertical conversion. The top padding stays 0.
            binding.txtCatchUpDescTitle.setPadding(25.dpToPx(),0,250.dpToPx(), 2.dpToPxVertical())
            binding.txtCatchUpDescTitle.setTextSizeSp(11)
            binding.txtCatchUpDescTime.setMarginStart(25)
            binding.txtCatchUpDescTime.setTextSizeSp(8)
        }

        fun onItemClick(view: View){
            val clickedPosition = absoluteAdapterPosition
            // absoluteAdapterPosition is NO_POSITION while the holder is not tied to an item. In
            // that case the tap is dropped instead of calling getItem(-1).
            if (clickedPosition == RecyclerView.NO_POSITION) return
            val dataModel = getItem(clickedPosition)
            onDescClick.invoke(dataModel, clickedPosition)
        }

        fun onFocusChanged(view: View,b: Boolean) {
            // Focus alone sets the selected state, so the highlighted row is always the focused
            // one.
            binding.rootContainer.isSelected = b
        }
    }
}
