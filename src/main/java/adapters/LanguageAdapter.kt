/*
 * Shows a fixed list of languages and tracks a single selected position. The selection is first
 * set during binding, from the first bound row whose code equals currentLanguage. After that,
 * clicks move it, but only when selectable is true. updateSelection repaints just the old and new
 * rows through partial-bind payloads instead of rebinding them.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageItemBinding
import com.alletec.player.models.LanguageModel

class LanguageAdapter(private val selectable: Boolean, private val currentLanguage : String,private val languageList : ArrayList<LanguageModel>, private val onClick: (LanguageModel) -> Unit): RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Stays NO_POSITION (-1) until a bound row matches currentLanguage or updateSelection runs.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    override fun getItemCount(): Int {
        return languageList.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(position, languageList[position])
    }


    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls through to the base overload, which performs the full
        // two-argument bind.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            // Payload 100 marks the item as selected, 200 clears the selection
            if (payloads[0] == 100) {
                holder.setSelected(true)
            } else if (payloads[0] == 200) {
                holder.setSelected(false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Example: with row 2 selected, a click on row 5 sends payload 200 to row 2, stores 5, then
     * sends 100 to row 5. Choosing the selected row again does nothing.
     */
    fun updateSelection(position: Int) {
        val previousItem = selectedPosition
        if(previousItem != position) {
            notifyItemChanged(previousItem, 200)
            selectedPosition = position
            notifyItemChanged(position, 100)
        }
    }

    inner class LanguageViewHolder(val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, languageModel: LanguageModel) {
            // The seed is taken only while nothing is selected, so the first bound matching row
            // wins and later rows with the same code are ignored.
            if (selectedPosition == RecyclerView.NO_POSITION && languageModel.languageCode == currentLanguage) {
                selectedPosition = position
            }
            binding.selectionView.isSelected = position == selectedPosition
            binding.languageName.text = languageModel.languageName
            binding.selectionView.setOnClickListener {
                // The holder's position is taken at click time rather than the bound position, and
                // clicks on a row that is being removed are dropped.
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onClick(languageList[position])
                // onClick fires for every click; only a selectable adapter moves the highlight.
                if (selectable) {
                    updateSelection(position)
                }
            }
        }

        fun setSelected(selected: Boolean) {
            binding.selectionView.isSelected = selected
        }

    }
}
