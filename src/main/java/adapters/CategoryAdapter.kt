/*
 * Shows categories as text rows in a RecyclerView, each labeled with a display name and an item
 * count, and highlighted when its key matches the current selection. The adapter works directly on
 * the ArrayList passed to it, so updateCategories replaces the caller's list contents in place and
 * then redraws every row. setSelectedCategory stores a new key and rebinds all rows, so the
 * highlight moves without any change to the data. A tap sends the model found at the row's current
 * position to the callback.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import extensions.StringUtils

import app.ui.binding.TextItemBinding

import com.example.purpleiptv.R

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.alletec.player.models.CustomModel

/**
 * selectedCategory holds a categoryId for LiveChannel, Vod and Series rows and a title for
 * CustomModel rows; the same string is compared against whichever field matches the row's type.
 */
class CategoryAdapter(
    private val activity: Activity,
    private val showAllEntry: Boolean,
    private val categories: ArrayList<BaseModel>,
    private var selectedCategory: String,
    private val onCategoryClick: (BaseModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            if (showAllEntry) {

            }

            // The model is looked up when the row is tapped, not when it is bound, so a tap after
            // the list changes reports the model now at that position; getOrNull ignores
            // NO_POSITION (-1) or an index past the end.
            binding.container.setOnClickListener { v ->
                val listener = onCategoryClick
                val clicked = categories.getOrNull(absoluteAdapterPosition) ?: return@setOnClickListener
                listener.invoke(clicked)
            }

            val category = categories[position]
            // The count is channelCountPerGroup turned into a string before formatting, so a count
            // of 12 reaches formatCount as "12".
            if (category is LiveChannel) {
                binding.container.isSelected = category.categoryId == selectedCategory
                binding.label.text =
                    "${
                        StringUtils.displayName(category.categoryName)
                    } (${StringUtils.formatCount(category.channelCountPerGroup.toString())})"
            } else if (category is Vod) {
                binding.container.isSelected = category.categoryId == selectedCategory
                binding.label.text =
                    "${StringUtils.displayName(category.categoryName)} (${StringUtils.formatCount(category.channelCountPerGroup.toString())})"
            } else if (category is Series) {
                binding.container.isSelected = category.categoryId == selectedCategory
                binding.label.text =
                    "${StringUtils.displayName(category.categoryName)} (${StringUtils.formatCount(category.channelCountPerGroup.toString())})"
            } else if (category is CustomModel) {
                // Built-in rows are matched by exact title, so a selection of "Favorites"
                // highlights only the CustomModel whose title is that exact string.
                binding.container.isSelected = category.title == selectedCategory
                // Built-in titles get a localized label; any other (or missing) title is shown as uncategorized
                binding.label.text = when (category.title) {
                    "Recently Added" -> activity.resources.getString(R.string.recently_added) +
                            " (${StringUtils.formatCount(category.count)})"

                    "Favorites" -> activity.resources.getString(R.string.favorites) + " (${
                        StringUtils.formatCount(
                            category.count
                        )
                    })"

                    "All" -> activity.resources.getString(R.string.all) + " (${StringUtils.formatCount(category.count)})"

                    else ->
                        "Uncategorized (${StringUtils.formatCount(category.count)})"
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }


    override fun getItemCount(): Int = categories.size


    /**
     * The list object shared with the constructor's caller is cleared and refilled, and no
     * per-item diff is computed, so the whole list is redrawn.
     */
    fun updateCategories(newList: List<BaseModel>) {
        categories.clear()
        categories.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * Every row is rebound because both the old and the new highlighted rows must update, and
     * neither position is tracked.
     */
    fun setSelectedCategory(category: String) {
        selectedCategory = category
        notifyDataSetChanged()
    }
}
