/*
 * Lists login options as cards through a ListAdapter, so callers hand it new lists with
 * submitList. DiffUtil, using the callback below, then works out which cards to add, move or
 * rebind. Each bind sets the icon and label and installs two listeners on the card: gaining focus
 * reports the option, and a click opens it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alletec.player.models.NewLoginOptionModel
import com.example.purpleiptv.R

/** The login-option cards (icon and label); a focused card is reported, a clicked one opened. */
class NewTvLoginOptionAdapter(
    private val onOptionFocused: (NewLoginOptionModel) -> Unit,
    private val onOptionClick: (NewLoginOptionModel) -> Unit
) : ListAdapter<NewLoginOptionModel, NewTvLoginOptionAdapter.OptionViewHolder>(
    object : DiffUtil.ItemCallback<NewLoginOptionModel>() {
        /**
         * DiffUtil treats options with the same loginType as one item, so two options of the same
         * type in one list would be matched against each other.
         */
        override fun areItemsTheSame(oldItem: NewLoginOptionModel, newItem: NewLoginOptionModel) =
            oldItem.loginType == newItem.loginType

        /**
         * Uses the model's equals, so a same-type card is rebound only when equals sees a
         * difference.
         */
        override fun areContentsTheSame(oldItem: NewLoginOptionModel, newItem: NewLoginOptionModel) =
            oldItem == newItem
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder =
        OptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_login_option, parent, false))

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.optionIcon)
        private val label: TextView = view.findViewById(R.id.optionLabel)

        fun bind(option: NewLoginOptionModel) {
            icon.setImageResource(option.iconRes)
            label.text = option.label
            // Only gaining focus is reported; losing it is ignored. Both listeners are replaced on
            // each bind, so a recycled card reports its current option.
            itemView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onOptionFocused(option) }
            itemView.setOnClickListener { onOptionClick(option) }
        }
    }
}
