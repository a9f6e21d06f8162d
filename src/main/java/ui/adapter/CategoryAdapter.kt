/*
 * Shows a list of LiveChannel, Vod or Series categories, each row with a name, a count and a lock
 * icon, and lets a click toggle that row's lock. A click passes the category to onItemClick, flips
 * its lock flag on the model itself, then notifies the row with payload 100. That payload makes
 * only updateLockState run. Binds without payloads redraw the whole row through bind.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import extensions.StringUtils
import app.ui.binding.ItemParentalCategoryBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

class CategoryAdapter(
    private val categories: List<BaseModel>,
    val onItemClick: (BaseModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position, categories[position])
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloadList: MutableList<Any>
    ) {
        // An empty payload list goes to the base implementation, which falls back to the
        // two-argument onBindViewHolder for a full bind. Any payload list whose first entry is not
        // 100 leaves the row untouched.
        if (payloadList.isEmpty())
            super.onBindViewHolder(holder, position, payloadList)
        // Payload 100 refreshes only the lock state
        else if (payloadList[0] == 100) {
            holder.updateLockState(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemParentalCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: ItemParentalCategoryBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * Makes the name view's selected state follow the row's focus.
         */
        private fun onFocusChanged(holder: CategoryViewHolder, inputView: View, hasFocus: Boolean) {
            holder.binding.tvCategoryName.isSelected = hasFocus
        }

        private fun onItemClicked(holder: CategoryViewHolder, adapter: CategoryAdapter, view: View) {
            val position = holder.absoluteAdapterPosition
            // getOrNull makes a click ignored when the holder has no valid position, for example
            // -1 while it is detached.
            val category = adapter.categories.getOrNull(position) ?: return
            // onItemClick runs before the lock is flipped, so it sees the category's old lock
            // value.
            adapter.onItemClick(category)
            // Only these three types are toggled. Any other BaseModel still reaches onItemClick
            // and still gets a payload refresh, but keeps its state.
            if (category is LiveChannel) {
                category.setLock(!category.getLock())
            } else if (category is Vod) {
                category.setLock(!category.getLock())
            } else if (category is Series) {
                category.setLock(!category.getLock())
            }
            // Payload 100 sends this row through the payload bind, so only the lock icon is
            // redrawn and the name, count and margin stay as they are.
            adapter.notifyItemChanged(position, 100)
        }

        fun bind(position: Int, category: BaseModel) {
            // itemCount is the adapter's size. With 5 categories, only position 4 shows
            // viewTopMargin.
            val isLastItem = position == itemCount - 1
            binding.viewTopMargin.visibility = if (isLastItem) View.VISIBLE else View.GONE
            if (category is LiveChannel) {
                binding.tvCategoryName.text = StringUtils.formatName(category.getCategoryName())
                binding.tvCount.text = category.getChannelCountPerGroup().toString()
                binding.ivLock.isSelected = category.getLock()
            } else if (category is Vod) {
                binding.tvCategoryName.text = StringUtils.formatName(category.getCategoryName())
                binding.tvCount.text = category.getChannelCountPerGroup().toString()
                binding.ivLock.isSelected = category.getLock()
            } else if (category is Series) {
                binding.tvCategoryName.text = StringUtils.formatName(category.getCategoryName())
                binding.tvCount.text = category.getChannelCountPerGroup().toString()
                binding.ivLock.isSelected = category.getLock()
            }
            // Both listeners are set again on every bind and replace those from the holder's
            // earlier item. The click handler looks up the position at click time, not the
            // position passed to bind.
            binding.layoutItem.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(
                    this,
                    v,
                    hasFocus
                )
            }
            binding.layoutItem.setOnClickListener { onItemClicked(this, this@CategoryAdapter, it) }
        }

        /**
         * Reads the category's current lock flag and updates the lock icon alone.
         */
        fun updateLockState(position: Int) {
            val category = categories[position]
            if (category is LiveChannel) {
                binding.ivLock.isSelected = category.getLock()
            } else if (category is Vod) {
                binding.ivLock.isSelected = category.getLock()
            } else if (category is Series) {
                binding.ivLock.isSelected = category.getLock()
            }
        }
    }

}
