/*
 * Clips itself and its children to a rounded rectangle with 8 dp corners.
 */
package com.alletec.player.presentation.customviews

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * Container whose content is clipped to rounded corners (cards, posters and panels).
 */
class SkyRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Converts dp to pixels: at density 2.0 the radius is 16 px.
        val radius = 8 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the size each time the outline is built, so the rectangle covers the
                // view's current bounds.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
