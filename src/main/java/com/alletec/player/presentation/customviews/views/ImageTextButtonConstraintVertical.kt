/*
 * Builds a vertical icon-and-title button by inflating its layout into itself. It fills the title
 * and icon from the styled attributes of the XML tag. The count badge view is kept and returned by
 * getTxtAnnouncementCount, so callers can set or hide the count.
 */
package com.alletec.player.presentation.customviews.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.purpleiptv.AppResources
import com.example.purpleiptv.R

/**
 * ImageTextButtonVertical on a ConstraintLayout, with a count badge over the icon (the announcements
 * button). Icon and title come from the same XML attributes.
 */
class ImageTextButtonConstraintVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val txtAnnouncementCount: TextView?

    init {
        inflate(context, AppResources.LayoutIds.image_text_button_constraint_vertical, this)
        // Null when the inflated layout has no view with this id.
        txtAnnouncementCount = findViewById(R.id.txtAnnouncementCount)
        val typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.ImageTextButtonVertical)
        // Calling recycle in finally releases the TypedArray even if a lookup throws.
        try {
            // A missing title attribute gives null, which leaves the title empty.
            findViewById<TextView>(AppResources.ViewIds.title)?.text =
                typedArray.getString(AppResources.StyleableIds.ImageTextButtonVertical_title)
            val iconRes = typedArray.getResourceId(AppResources.StyleableIds.ImageTextButtonVertical_icon, 0)
            // 0 means the icon attribute was not set, so the layout's own image stays.
            if (iconRes != 0) {
                findViewById<ImageView>(AppResources.ViewIds.icon)?.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }
        } finally {
            typedArray.recycle()
        }
    }

    fun getTxtAnnouncementCount(): TextView? = txtAnnouncementCount
}
