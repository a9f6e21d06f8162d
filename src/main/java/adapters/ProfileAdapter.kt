/*
 * Shows a playlist's profiles as cards, and the add card gets a fixed icon and label. The list and
 * the two modes are adapter state. submitList swaps the list, and setting either mode rebinds
 * every card. updatePin edits one profile in place and rebinds only that card. Click handlers read
 * the list and the modes when the click happens, so callers get the current state rather than the
 * state at bind time.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.example.purpleiptv.R

/**
 * The profile cards of a playlist; uid -1 is the add-profile card. Both callbacks get the
 * position, the profile and the current edit and delete modes; delete mode marks every card.
 */
class ProfileAdapter(
    private var profiles: MutableList<UserProfileModel>,
    private val onClick: (Int, UserProfileModel, Boolean, Boolean) -> Unit,
    private val onLongClick: (Int, UserProfileModel, Boolean, Boolean) -> Unit
) : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {

    /**
     * Edit mode changes no card's look in bind; it is only passed to the callbacks, yet setting it
     * still rebinds all cards.
     */
    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isDeleteMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
     * next bind. notifyDataSetChanged rebinds everything without change animations.
     */
    fun submitList(list: MutableList<UserProfileModel>) {
        profiles = list
        notifyDataSetChanged()
    }

    /** Shows a changed PIN on the card at [position] without reloading the list. */
    fun updatePin(pin: String, position: Int) {
        // Positions outside the list are ignored; for example, position 5 on a 3-card list changes
        // nothing.
        if (position in profiles.indices) {
            profiles[position].pin = pin
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder =
        ProfileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(profiles[position])
    }

    inner class ProfileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val avatar: ImageView = view.findViewById(R.id.profileAvatar)
        private val name: TextView = view.findViewById(R.id.profileName)
        private val lock: ImageView = view.findViewById(R.id.profileLock)
        private val delete: ImageView = view.findViewById(R.id.profileDelete)

        fun bind(profile: UserProfileModel) {
            val isAddCard = profile.uid == -1L
            if (isAddCard) {
                avatar.setImageResource(R.drawable.ic_add_profile)
                name.setText(R.string.add_profile)
            } else {
                Glide.with(avatar).load(profile.profileImage).placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default).into(avatar)
                name.text = profile.profileName
            }
            // The lock shows only for a real profile with a non-empty PIN: pin "1234" shows it,
            // while null or "" hides it. The add card never shows the lock or delete icon.
            lock.visibility = if (!isAddCard && !profile.pin.isNullOrEmpty()) View.VISIBLE else View.GONE
            delete.visibility = if (!isAddCard && isDeleteMode) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                val position = absoluteAdapterPosition
                onClick(position, profiles[position], isEditMode, isDeleteMode)
            }
            itemView.setOnLongClickListener {
                val position = absoluteAdapterPosition
                // A long press on the add card (uid -1) calls nothing but still returns true, so
                // the press is consumed and no click follows it.
                if (profiles[position].uid != -1L) onLongClick(position, profiles[position], isEditMode, isDeleteMode)
                true
            }
        }
    }
}
