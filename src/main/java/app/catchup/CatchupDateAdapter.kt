/*
 * Shows date strings as selectable rows in a RecyclerView and reports the chosen date through
 * onDateClick. One selected row is tracked by index in selectedPosition. A tap moves the selection
 * by sending integer payloads through notifyItemChanged, so only the two rows involved rebind
 * partially. A full bind reads selectedPosition to set the highlight. Focus only scales a row and
 * never changes the selection.
 */
package app.catchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.setDimension
import extensions.setTextSizeSp
import extensions.toDisplayText
import app.ui.binding.RowHeaderBinding
import com.alletec.player.common.ViewFocusHelper

class CatchupDateAdapter(private val resizeText: Boolean, val onDateClick: (String)->Unit) :
    ListAdapter<String, CatchupDateAdapter.DateHolder>(object
        : DiffUtil.ItemCallback<String>() {
        /**
         * Identity and contents both compare the whole string, so a changed date counts as a
         * different item, and equal strings in one list count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String)= oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String)= oldItem == newItem
    }
) {
    // Index into the current list, NO_POSITION after clearSelection. Replacing the list does not
    // adjust it.
    var selectedPosition = 0

    override fun onBindViewHolder(holder: DateHolder, position: Int) {
            holder.bind(position)
    }

    // An empty payload list falls back to the full bind through super, which calls the
    // two-argument overload. Otherwise only the first payload is read, and any code other than the
    // three listed leaves the row unchanged.
    override fun onBindViewHolder(holder: DateHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // 100 = select the first date, 200 = clear highlight, 300 = set highlight
         when(payloads[0]){
            100 -> holder.selectFirst()
            200 -> holder.setHighlighted(false)
            300 -> holder.setHighlighted(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DateHolder(
            RowHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class DateHolder(val binding: RowHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        // The highlight comes from comparing with selectedPosition: with selectedPosition 2, only
        // row 2 gets the selected state. Listeners are reassigned on every bind, so a recycled
        // holder acts on its current item.
        fun bind(position: Int){
            if (resizeText) enlargeDateText()
            setHighlighted(position == selectedPosition)
            binding.txtCatchUpDate.text = getItem(position).toDisplayText()
            binding.rootContainer.setOnClickListener {
                onItemClick(it)
            }
            binding.rootContainer.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
                onFocusChanged(view, b)
            }

        }

        fun onItemClick(view: View){
            val clickedPosition = absoluteAdapterPosition
            if(selectedPosition != clickedPosition){
                 // Worked case: with row 1 selected, a tap on row 3 sends 200 to row 1, stores 3,
                 // sends 300 to row 3 and then reports item 3. A tap on the row already selected
                 // reports nothing.
                 if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition, 200)
                 selectedPosition = clickedPosition
                 notifyItemChanged(selectedPosition, 300)
                onDateClick.invoke(getItem(clickedPosition))
            }
        }

        fun onFocusChanged(view: View,b: Boolean) {
            // Scales the row to 1.07 on both axes while it has focus and back to 1.0 when focus
            // leaves.
            ViewFocusHelper.applyScaleX(binding.rootContainer, if (b) 1.07F  else 1.00F)
            ViewFocusHelper.applyScaleY(binding.rootContainer, if (b) 1.07F  else 1.00F)
        }

        fun selectFirst(){
             // Sets the index and the highlight on this holder itself, then reports the first
             // item, which needs a non-empty list.
             selectedPosition = 0
            setHighlighted(true)
            onDateClick.invoke(getItem(0))
        }

        fun enlargeDateText() {
            binding.txtCatchUpDate.setDimension(90)
            binding.txtCatchUpDate.setTextSizeSp(13)
        }

        fun setHighlighted(selected: Boolean) {
            binding.rootContainer.isSelected = selected
        }
    }

    // Un-highlights the old row and leaves no date selected, reporting none, so a later tap on
    // any date, row 0 included, selects it.
    fun clearSelection(){
        // The guard keeps notifyItemChanged from receiving NO_POSITION when nothing is selected.
        if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition, 200)
        selectedPosition = RecyclerView.NO_POSITION
    }
}
