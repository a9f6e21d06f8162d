/*
 * Shows avatar images cropped to circles and passes focus and clicks upward through the two
 * callbacks given at construction; AvatarRowAdapter creates one of these for each row. A full bind
 * loads the image with Glide and installs the listeners. A partial bind carrying payload 20 or 30
 * lets a caller re-report focus for an item, or move focus onto its view, without reloading the
 * image.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.AppResources
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ImageTransformation
import app.ui.binding.ListItemBinding2

/**
 * Avatar list with focus and click callbacks. In the diff callback, areItemsTheSame compares whole
 * items with equals, while areContentsTheSame compares only imageUrl.
 */
class ProfileDisplayAdapter(
    private val onFocus: (AvatarItem?) -> Unit,
    private val onClick: (AvatarItem?) -> Unit
) : ListAdapter<AvatarItem, ProfileDisplayAdapter.AvatarViewHolder>(
    object : DiffUtil.ItemCallback<AvatarItem>() {
        override fun areItemsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AvatarItem, newItem: AvatarItem): Boolean {
            return oldItem.imageUrl == newItem.imageUrl
        }
    }
) {

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        holder.bind(position, currentList[position])
    }

    override fun onBindViewHolder(
        holder: AvatarViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the base overload runs the full bind, which reloads the image and
        // resets the listeners.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            // Payload 20 reports the item as focused, 30 moves focus onto its view
            for (payload in payloads) {
                if (payload == 20) {
                    holder.dispatchFocus(position)
                } else if (payload == 30) {
                    holder.requestButtonFocus()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding =
            ListItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    inner class AvatarViewHolder(val binding: ListItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, avatar: AvatarItem) {

            // The same drawable shows while loading and after a failed load, so a broken URL looks
            // like a default avatar.
            Glide.with(itemView.context)
                .load(avatar.imageUrl)
                .error(AppResources.DrawableRes.avatarPlaceholder)
                .placeholder(AppResources.DrawableRes.avatarPlaceholder)
                .transform(ImageTransformation())
                .into(binding.iconImage)

            // The listener captures this bind's avatar, and a rebind replaces it, so a recycled
            // view reports its current item. Losing focus reports nothing.
            binding.contentLayout.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus) {
                    onFocus(avatar)
                }
            }

            binding.contentLayout.setOnClickListener {
                onClick(avatar)
            }
        }

        fun dispatchFocus(position: Int) {
            // The item is looked up by index in currentList rather than captured at bind time, so
            // this reports whatever item sits at that position now.
            onFocus(currentList[position])
        }

        fun requestButtonFocus() {
            binding.contentLayout.requestFocus()
        }
    }

}
