package com.alletec.player.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.leanback.widget.VerticalGridView

/**
 * Vertical grid of the live and category lists. With loop on, moving down from the last row goes to
 * the first and moving up from the first goes to the last.
 */
class LiveVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {
    private var loop = false

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val count = adapter?.itemCount ?: 0
        if (loop && count > 0 && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && selectedPosition == count - 1) {
                setSelectedPosition(0)
                return true
            }
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP && selectedPosition == 0) {
                setSelectedPosition(count - 1)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
