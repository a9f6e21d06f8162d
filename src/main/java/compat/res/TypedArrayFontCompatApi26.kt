/*
 * Reads a font attribute from a TypedArray through getFont, which needs API 26, and turns a null
 * result into a NullPointerException through the non-null assertion.
 */
package compat.res

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi as ApiLevel
import androidx.annotation.StyleableRes as StyleableIndex

@ApiLevel(Build.VERSION_CODES.O)
internal object TypedArrayFontCompatApi26 {
    @JvmStatic
    fun loadFont(tArray: TypedArray, @StyleableIndex index: Int): Typeface {
        return tArray.getFont(index)!!
    }
}
