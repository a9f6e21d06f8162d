package com.alletec.player.presentation.customviews.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doOnTextChanged
import com.google.android.material.textfield.TextInputEditText

/**
 * Text field of the PIN forms that hands each change of its text to one listener.
 */
class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        doOnTextChanged { text, _, _, _ -> listener(text.toString()) }
    }
}
