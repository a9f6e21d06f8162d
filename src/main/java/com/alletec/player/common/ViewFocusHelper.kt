/*
 * Animates a view's scale to 1.07 over 150 ms on focus and back to 1 on blur, and can tie the
 * selected state to the same change. The scaleX and scaleY helpers set a scale at once, without
 * animation.
 */
package com.alletec.player.common

import android.view.View

/** Scales a view up while it has focus and back when it loses it. */
object ViewFocusHelper {
    /**
     * At 1.07 a view 200 px wide is drawn 214 px wide; its layout size does not change.
     */
    private const val FOCUSED_SCALE = 1.07f

    fun applyFocus(view: View) {
        view.animate().scaleX(FOCUSED_SCALE).scaleY(FOCUSED_SCALE).setDuration(150L).start()
    }

    fun removeFocus(view: View) {
        view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
    }

    fun setFocusedState(view: View) {
        view.isSelected = true
        applyFocus(view)
    }

    fun clearFocusedState(view: View) {
        view.isSelected = false
        removeFocus(view)
    }

    fun scaleX(view: View, scale: Float) {
        view.scaleX = scale
    }

    fun scaleY(view: View, scale: Float) {
        view.scaleY = scale
    }

    fun applyScaleX(view: View, scale: Float) = scaleX(view, scale)

    fun applyScaleY(view: View, scale: Float) = scaleY(view, scale)
}
