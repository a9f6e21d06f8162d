/*
 * Shows a list of strings. Each row's layout must itself be a TextView, because onCreateViewHolder
 * casts the inflated root to one. A tap reports the row's index.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.R

/** Rows of a settings pop-up (one text each); a click passes the row's position. */
class PopupListAdapter(
    private val options: List<String>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<PopupListAdapter.ViewHolder>() {
    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_popup_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = options[position]
        // The position is read when the tap happens rather than captured at bind, so the index
        // stays right if rows shift after binding.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
