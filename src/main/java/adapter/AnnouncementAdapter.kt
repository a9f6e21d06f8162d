/*
 * Shows a fixed list of announcements as RecyclerView cards. onCreateViewHolder inflates
 * item_announcement, and the holder looks up its three text views once. onBindViewHolder fills
 * them from the announcement at that position. Nothing here changes the list or calls notify, so
 * new data needs a new adapter.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.example.purpleiptv.R

/** The announcement cards (title, date and short text); a click opens the announcement. */
class AnnouncementAdapter(
    private val context: Context,
    private val announcements: List<AppAnnounceModel>,
    private val onClick: (AppAnnounceModel) -> Unit
) : RecyclerView.Adapter<AnnouncementAdapter.AnnouncementViewHolder>() {

    override fun getItemCount(): Int = announcements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder =
        AnnouncementViewHolder(LayoutInflater.from(context).inflate(R.layout.item_announcement, parent, false))

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        val announcement = announcements[position]
        holder.title.text = announcement.title
        holder.date.text = announcement.createdAt
        holder.description.text = announcement.shortDescription
        // The listener captures this announcement and is set again on every bind, so a recycled
        // card always reports the item it shows now.
        holder.itemView.setOnClickListener { onClick(announcement) }
    }

    class AnnouncementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.announcementTitle)
        val date: TextView = view.findViewById(R.id.announcementDate)
        val description: TextView = view.findViewById(R.id.announcementDescription)
    }
}
