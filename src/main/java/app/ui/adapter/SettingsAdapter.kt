/*
 * Lists setting options in a RecyclerView and tracks one selected row by its index. A selection
 * change, from a row click or from selectPosition, clears the old row and marks the new one with a
 * partial-bind payload code rather than a full rebind. It then passes the chosen option to
 * onClickListener. The payload branch of onBindViewHolder turns those codes into selected-state
 * and focus changes on the view holder. Rows of type 19 load their image with Glide, and other
 * rows show a resource icon with the default tint.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import extensions.dp
import extensions.setIconSize
import extensions.setTextSize
import app.ui.binding.HeaderBindingBase
import com.bumptech.glide.Glide
import com.example.purpleiptv.AppResources
import com.alletec.player.common.ViewFocusHelper
import com.alletec.player.models.OptionListModel
import image.IconTransformation

class SettingsAdapter(
    private val context: Context,
    private val compact: Boolean,
    private val settingList: ArrayList<OptionListModel>,
    private val onClickListener: (OptionListModel) -> Unit
) : RecyclerView.Adapter<SettingsAdapter.SettingViewHolder>() {

    /**
     * Stays -1 until a click or selectPosition sets it. bind compares each row against it, so a
     * recycled row gets the right selected look.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int = settingList.size

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bind(position, settingList[position])
    }

    /**
     * With no payload, the call falls through to a full bind. 100 and 200 set or clear the
     * selected state, 300 and 400 also request focus, and any other code leaves the row as it is.
     */
    override fun onBindViewHolder(holder: SettingViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads[0] == 100) {
            holder.setSelectedState(true)
        } else if (payloads[0] == 200) {
            holder.setSelectedState(false)
        } else if (payloads[0] == 300) {
            holder.select()
        } else if (payloads[0] == 400) {
            holder.highlight()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val binding = HeaderBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SettingViewHolder(binding)
    }

    /**
     * Does nothing if the row is already selected. Otherwise it clears the old row, selects and
     * focuses the new one with payload 400, and reports it. The position must index settingList,
     * or the lookup for the listener throws.
     */
    fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            notifyItemChanged(selectedPosition, 200)
            selectedPosition = position
            notifyItemChanged(selectedPosition, 400)
            onClickListener(settingList[selectedPosition])
        }
    }

    inner class SettingViewHolder(
        val binding: HeaderBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when the holder is created, so a row that is not type 19 can restore the tint
         * after a recycled type 19 row cleared it.
         */
        private val defaultIconTint = binding.imgSettingIcon.imageTintList

        fun bind(position: Int, optionListModel: OptionListModel) {
            if (compact) {
                applyCompactLayout()
            }
            setSelectedState(position == selectedPosition)
            // Cancels any Glide load still aimed at this recycled view, so an earlier row's image
            // cannot land here.
            Glide.with(context).clear(binding.imgSettingIcon)
            if (optionListModel.type == 19) {
                binding.imgSettingIcon.imageTintList = null
                Glide.with(context)
                    .load(optionListModel.image)
                    .placeholder(AppResources.DrawableRes.placeholder)
                    .error(AppResources.DrawableRes.placeholder)
                    .transform(IconTransformation())
                    .into(binding.imgSettingIcon)
            } else {
                binding.imgSettingIcon.imageTintList = defaultIconTint
                optionListModel.icon?.let { binding.imgSettingIcon.setImageResource(it.toInt()) }
            }

            binding.txtSetting.text = optionListModel.name
            binding.settingLayout.setOnClickListener { handleItemClick(optionListModel, it) }
            binding.settingLayout.setOnFocusChangeListener { view, focused ->
                handleFocusChange(view, focused)
            }
        }

        private fun handleItemClick(model: OptionListModel, view: View) {
            // Read at click time because the holder may have moved. NO_POSITION means it is no
            // longer bound to an item.
            val position = absoluteAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // These option types are notified again even when already selected
            if (selectedPosition != position ||
                model.type == 14 ||
                model.type == 3 ||
                model.type == 2
            ) {
                // Unlike selectPosition, this uses payload 100, so the row turns selected without
                // requesting focus.
                notifyItemChanged(selectedPosition, 200)
                selectedPosition = position
                notifyItemChanged(selectedPosition, 100)
                onClickListener(settingList[selectedPosition])
            }
        }

        private fun handleFocusChange(view: View, focused: Boolean) {
            ViewFocusHelper.scaleX(binding.settingLayout, if (focused) 1.07f else 1.0f)
            ViewFocusHelper.scaleY(binding.settingLayout, if (focused) 1.07f else 1.0f)
        }

        /**
         * Runs on every bind while compact is true. compact is fixed for the adapter, so all rows
         * get the same sizes.
         */
        private fun applyCompactLayout() {
            binding.settingLayout.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).height = dp(130)
            }
            binding.imgSettingIcon.setIconSize(60)
            binding.txtSetting.setTextSize(14)
        }

        fun setSelectedState(selected: Boolean) {
            binding.settingLayout.isSelected = selected
        }

        fun select() {
            setSelectedState(true)
            binding.settingLayout.requestFocus()
        }

        fun highlight() {
            binding.settingLayout.isSelected = true
            binding.settingLayout.requestFocus()
        }
    }
}
