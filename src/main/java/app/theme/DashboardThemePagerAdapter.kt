/*
 * Feeds a RecyclerView of theme previews. Each row loads its image from the app's theme assets
 * with Glide. Every theme after the first shows a lock unless the remove-ads purchase flag is set.
 * The row at selectedPosition is marked selected. View holders look up their two image views once,
 * at creation, so binding only sets content and state.
 */
package app.theme

import prefs.PrefKey
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.purpleiptv.AppResources
import com.alletec.player.utils.AppPreferences

class DashboardThemePagerAdapter(var context: Context, var themes: Array<String>?) :
    RecyclerView.Adapter<DashboardThemePagerAdapter.ThemeViewHolder>() {
    /**
     * Index of the highlighted theme; it is read only at bind, so a change shows once the affected
     * rows are rebound.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return themes?.size ?: 0
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = themes?.get(position) ?: ""
        val assetPath = "file:///android_asset/themes/$theme"
        Glide.with(holder.preview).load(assetPath).into(holder.preview)

        // The first theme is always free; the others show a lock until ads are removed
        if (position == 0) {
            holder.lockIcon.visibility = View.GONE
        } else {
            holder.lockIcon.visibility =
                if (AppPreferences.getBoolean(
                        PrefKey.KEY_REMOVE_ADS_PURCHASED
                    )
                ) View.GONE else View.VISIBLE
        }

        // Set on every bind so a recycled holder does not keep the previous row's selection.
        holder.preview.isSelected = position == selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(AppResources.LayoutIds.item_theme, parent, false)
        return ThemeViewHolder(view)
    }

    inner class ThemeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val preview: ImageView = itemView.findViewById(AppResources.ViewIds.preview)
        val lockIcon: ImageView = itemView.findViewById(AppResources.ViewIds.lock_icon)
    }
}
