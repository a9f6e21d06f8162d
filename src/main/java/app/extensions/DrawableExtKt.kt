/*
 * Passes the context's resources and the id to i_2.g, with null as the third argument, and throws
 * a NullPointerException if it returns null.
 */
package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.leanback.widget.h_2
import compat.res.i_2

fun h_2.loadDrawableResource(context: Context, resId: Int): Drawable {
    return i_2.g(context.resources, resId, null)!!
}
