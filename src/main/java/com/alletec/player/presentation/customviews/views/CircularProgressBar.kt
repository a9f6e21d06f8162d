package com.alletec.player.presentation.customviews.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Round progress indicator of the loading overlay.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs)
