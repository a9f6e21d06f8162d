/*
 * Lays out avatar rows, turning each AvtarModel into one titled horizontal grid that gets its own
 * ProfileDisplayAdapter filled with that row's avtarList. The onFocus and onClick callbacks are
 * handed unchanged to every inner adapter, so focus and clicks on any avatar go straight to the
 * caller. The row adapter adds only onFirstFocusedView, which it calls with the row's adapter
 * position whenever a child is selected in that row's grid.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import extensions.StringUtils
import extensions.setupGridView
import app.ui.binding.HorizontalGridBinding
import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import com.alletec.player.models.AvtarModel
import com.alletec.player.utils.ScrollInterpolator

class AvatarRowAdapter(
    private val hasSmoothScroll: Boolean,
    private val onFocus: (AvatarItem?) -> Unit,
    private val onClick: (AvatarItem?) -> Unit,
    private val onFirstFocusedView: (rowPosition: Int) -> Unit?
) : ListAdapter<AvtarModel, AvatarRowAdapter.AvatarRowViewHolder>(
    object : DiffUtil.ItemCallback<AvtarModel>() {
        /**
         * areItemsTheSame treats rows with the same catName as the same row. areContentsTheSame
         * also requires an equal avtarList before skipping a rebind.
         */
        override fun areItemsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean {
            return oldItem.catName == newItem.catName
        }

        override fun areContentsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean {
            return oldItem.avtarList == newItem.avtarList && oldItem.catName == newItem.catName
        }
    }
) {

    // Reads from currentList, so position must be an index into the list last applied by
    // submitList.
    override fun onBindViewHolder(holder: AvatarRowViewHolder, position: Int) {
        holder.bind(position, currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarRowViewHolder {
        val binding =
            HorizontalGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarRowViewHolder(binding)
    }

    inner class AvatarRowViewHolder(val binding: HorizontalGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind builds a new inner adapter, so a recycled holder drops the previous row's
         * list and diff state instead of diffing against it.
         */
        fun bind(position: Int, rowData: AvtarModel) {
            // A null catName sets the text to null, so a recycled view does not keep showing the
            // previous row's title.
            binding.titleView.text =
                rowData.catName?.let { StringUtils.formatName(it) }

            val rowGrid = binding.gridView
            rowGrid.setupGridView(false)

            val rowAdapter = ProfileDisplayAdapter(onFocus, onClick)
            // On a fresh adapter with no previous list, submitList applies the list at once
            // without a background diff, so the grid is filled as soon as the adapter is attached.
            rowAdapter.submitList(rowData.avtarList)
            rowGrid.adapter = rowAdapter


            // The listener reports this row's index, not the selected child's position inside
            // this row's grid.
            rowGrid.setOnChildViewHolderSelectedListener(RowSelectedListener(this@AvatarRowAdapter))
        }

        /**
         * a returns 0 for any position and offset. c returns a new ScrollInterpolator on each
         * call. (The grid's smooth-scroll hook they served is not in leanback 1.0.0.)
         */
        fun a(position: Int, offset: Int): Int {
            return 0
        }

        fun c(position: Int, offset: Int): Interpolator {
            return ScrollInterpolator()
        }

        inner class RowSelectedListener(private val adapter: AvatarRowAdapter) : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // The outer holder's position is read when selection happens, so after rows are
                // inserted above this one the reported index follows the row's new place.
                adapter.onFirstFocusedView(this@AvatarRowViewHolder.absoluteAdapterPosition)
            }
        }
    }

}
