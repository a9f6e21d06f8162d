/*
 * Shows a fixed list of time zone entries, labelling each row with the entry's GMT name and time
 * joined by a dash. The tapped entry is passed to onClickListener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding
import com.alletec.player.models.SpinnerModel

class TimeZoneAdapter(
    private val timeZoneList: List<SpinnerModel>,
    private val onClickListener: (SpinnerModel) -> Unit
) : RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder>() {

    override fun getItemCount(): Int = timeZoneList.size

    override fun onBindViewHolder(holder: TimeZoneViewHolder, position: Int) {
        holder.bind(timeZoneList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeZoneViewHolder {
        val binding = ItemHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeZoneViewHolder(binding)
    }

    inner class TimeZoneViewHolder(
        private val binding: ItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(spinnerModel: SpinnerModel) {
            // A name of X and a time of Y show as "X-Y".
            binding.titleText.text = "${spinnerModel.gmtName}-${spinnerModel.gmttime}"
            binding.rootLayout.setOnClickListener {
                handleItemClick(it)
            }
        }

        private fun handleItemClick(view: View) {
            // The position is read at click time rather than captured in bind, so the right entry
            // is found after the item moves. getOrNull turns NO_POSITION (-1) or an out-of-range
            // index into no callback.
            timeZoneList.getOrNull(absoluteAdapterPosition)?.let(onClickListener)
        }
    }
}
