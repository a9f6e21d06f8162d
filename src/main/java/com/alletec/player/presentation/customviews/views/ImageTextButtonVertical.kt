/*
 * A LinearLayout that inflates its child layout into itself, fills the icon and title from XML
 * attributes, and passes its selected state on to the icon. The init block calls initialize, which
 * finds the child views before it reads attributes, because attribute handling writes into those
 * views. setText stores the value in a field as well as showing it, so getText returns the last
 * value set, not what the text view currently shows.
 */
package com.alletec.player.presentation.customviews.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.example.purpleiptv.AppResources
import kotlin.jvm.JvmOverloads
import androidx.core.content.ContextCompat

class ImageTextButtonVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var icon: ImageView?=null
    var textView: AppCompatTextView?=null
    private var text: String? = null

    init {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated views to this layout, so the findViewById
        // calls below search them.
        inflate(context, AppResources.LayoutIds.image_text_button_vertical, this)

        // Assign views
        icon = findViewById(AppResources.ViewIds.icon)
        textView = findViewById(AppResources.ViewIds.title)

        // Handle XML attributes
        val typedArray =
            context.obtainStyledAttributes(attrs, AppResources.StyleableIds.ImageTextButtonVertical)
        try {
            val title = typedArray.getString(AppResources.StyleableIds.ImageTextButtonVertical_title)
            val iconTintEnabled =
                typedArray.getBoolean(AppResources.StyleableIds.ImageTextButtonVertical_iconTintEnabled, true) // default tint enabled

            // Set icon if present
            val iconRes = typedArray.getResourceId(AppResources.StyleableIds.ImageTextButtonVertical_icon, 0)
            // getResourceId returns 0 when the attribute is absent, and then the layout's own
            // drawable is left unchanged.
            if (iconRes != 0) {
                icon?.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
            }

            // Disable tint if specified
            if (!iconTintEnabled) {
                // Clearing the tint list shows the drawable in its own colours; when the attribute
                // is true or absent, any tint the layout sets stays in place.
                icon?.imageTintList = null
            }

            // Set title
            setText(title)
        } finally {
            // Recycling in finally releases the TypedArray even if a lookup throws.
            typedArray.recycle()
        }

        // Setup focus handling
        onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        // No-op
    }

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
        textView?.setText(text)
    }

    /**
     * Changes only the icon, not this view's selected state; the next setSelected call overrides
     * it.
     */
    fun setIconSelected(isSelected: Boolean) {
        icon?.isSelected = isSelected
    }

    // Keep the icon's selected state in sync with this view
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // This runs after super, so isSelected already holds the new value.
        icon?.setSelected(isSelected)
    }

}
