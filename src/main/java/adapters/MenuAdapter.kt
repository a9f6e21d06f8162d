/*
 * Shows a list of title strings and reports clicks only as an index. The caller must map that
 * index back to its own copy of menuList.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHeaderBinding

class MenuAdapter(private val menuList : List<String>, private val onClickListener: (position : Int) -> Unit ): RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    val TAG = MenuAdapter::class.java.simpleName

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(menuList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

   inner class MenuViewHolder(val binding : ItemHeaderBinding): RecyclerView.ViewHolder(binding.root){
       fun bind(title: String) {
           binding.titleText.text = title
           binding.rootLayout.setOnClickListener {
                // The index is read when the click happens, so it reflects the row's current place
                // rather than the place it was bound at.
                val position = absoluteAdapterPosition
               onClickListener(position)
           }
       }
   }

}
