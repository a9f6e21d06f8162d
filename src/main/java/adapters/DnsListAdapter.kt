/*
 * Lists DnsModel entries by their title and passes the tapped entry to the supplied callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvobex.purplesdk.sdkmodels.DnsModel

import app.ui.binding.ItemHeaderBinding

class DnsListAdapter(
    private val dnsModelList: List<DnsModel>,
    private val onClickListener: ((DnsModel) -> Unit)
) : RecyclerView.Adapter<DnsListAdapter.DnsViewHolder>() {
    private val TAG = DnsListAdapter::class.java.simpleName
    override fun getItemCount(): Int = dnsModelList.size
    override fun onBindViewHolder(holder: DnsViewHolder, position: Int) {
        holder.bind(dnsModelList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DnsViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DnsViewHolder(binding)
    }

    inner class DnsViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * The click listener is set on every bind, replacing the one left from the row this holder
         * showed before.
         */
        fun bind(dnsModel: DnsModel) {
            binding.titleText.text = dnsModel.mDnsTitle
            binding.rootLayout.setOnClickListener { view ->
                onItemClick(this@DnsListAdapter, this@DnsViewHolder, view)
            }
        }
    }

    private fun onItemClick(adapter: DnsListAdapter, holder: DnsViewHolder, v: View) {
        // The position is read at click time. getOrNull returns null for any position outside the
        // list, such as -1 after a removal, so such clicks are ignored instead of throwing.
        adapter.dnsModelList.getOrNull(holder.absoluteAdapterPosition)?.let(adapter.onClickListener)
    }
}
