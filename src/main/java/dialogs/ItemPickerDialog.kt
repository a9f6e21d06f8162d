/*
 * Shows a RecyclerView of categories inside an AlertDialog. The Builder gathers the items, the
 * selected category id and a click action, and show displays the dialog immediately.
 */
package dialogs

import adapters.CategoryAdapter
import android.app.Activity
import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** The category picker of the split screens: a list of categories with their counts; a pick closes it. */
class ItemPickerDialog private constructor(private val builder: Builder) {

    class Builder {
        internal var items: List<BaseModel> = emptyList()
        internal var selectedCategory = ""
        /**
         * The default click action does nothing, so a pick then only closes the dialog.
         */
        internal var onItemClick: (BaseModel) -> Unit = {}

        fun setItems(items: List<BaseModel>) = apply { this.items = items }

        fun setSelectedCategory(categoryId: String) = apply { selectedCategory = categoryId }

        fun setOnItemClick(action: (BaseModel) -> Unit) = apply { onItemClick = action }

        fun show(activity: Activity): ItemPickerDialog = ItemPickerDialog(this).also { it.show(activity) }
    }

    private fun show(activity: Activity) {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The dialog is built before the adapter so that the click lambda can close it.
        val dialog = AlertDialog.Builder(activity).setView(list).create()
        // The items are copied into a new ArrayList for the adapter. On a click, the dialog closes
        // first and then onItemClick receives the picked model.
        list.adapter = CategoryAdapter(activity, false, ArrayList(builder.items), builder.selectedCategory) {
            dialog.dismiss()
            builder.onItemClick(it)
        }
        dialog.show()
    }
}
