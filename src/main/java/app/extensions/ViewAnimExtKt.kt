/*
 * Installs a focus listener that scales a view to one factor when it gains focus and to another
 * when it loses focus. The caller's callback is invoked before each animation starts.
 */
package extensions

import android.view.View

fun View.setFocusScaleListener(
    focusScale: Float = 1.05f,
    unfocusScale: Float = 1.0f,
    duration: Long = 150L,
    focused: (hasFocus: Boolean) -> Unit
) {
    // Assigning the listener replaces any earlier focus listener on the view. With the defaults,
    // the view animates to 1.05 on focus and back to 1.0 over 150 ms.
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val scale = if (hasFocus) focusScale else unfocusScale
        focused(hasFocus)
        animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(duration)
            .start()
    }
}

/**
 * Same behaviour as setFocusScaleListener, except that the default focus scale is 1.08.
 */
fun View.setFocusZoomListener(
    focusScale: Float = 1.08f,
    unfocusScale: Float = 1.0f,
    duration: Long = 150L,
    focused: (hasFocus: Boolean) -> Unit
) {
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        val scale = if (hasFocus) focusScale else unfocusScale
        focused(hasFocus)
        animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(duration)
            .start()
    }
}
