/*
 * Extension helpers for Android and leanback views. They pick layout managers for RecyclerView and
 * grid views, set margins in pixels or dp, and convert dp to pixels using either the system's or a
 * context's display metrics. They also load images through Glide, build a styled label, delay
 * adapter updates and debounce clicks, and add spacing to grids. The only shared state read here
 * is the device-type preference that decides how setVerticalColumns lays out its grid.
 */
package extensions

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import prefs.PrefKey
import com.example.purpleiptv.AppResources.DrawableRes
import com.alletec.player.utils.AppPreferences
import androidx.core.content.res.ResourcesCompat
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

// View / Layout
fun RecyclerView.setHorizontalLayout() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * When isLinear is true, the grid's own row handling is replaced by a horizontal
 * LinearLayoutManager and rows is ignored. Otherwise rows goes to the leanback grid.
 */
fun HorizontalGridView.setHorizontalRows(isLinear: Boolean, rows: Int = 1) {
    if (isLinear) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        setNumRows(rows) // Grid layout (TV optimized)
    }
}

fun VerticalGridView.setVerticalColumns(columns: Int = 1) {
    // A standard layout manager is installed only when the stored device type equals exactly
    // "Mobile". Any other stored value keeps the leanback grid and sets its column count.
    if (AppPreferences.getString(PrefKey.KEY_DEVICE_TYPE) == "Mobile") {
        if (columns == 1) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            layoutManager = GridLayoutManager(context, columns, LinearLayoutManager.VERTICAL, false)
        }
    } else {
        setNumColumns(columns) // Grid layout (TV optimized)
    }
}

/**
 * Same branching as setVerticalColumns, but the caller chooses through isLinear instead of the
 * stored preference.
 */
fun VerticalGridView.setVerticalColumnsOrGrid(isLinear: Boolean, columns: Int = 1) {
    if (isLinear) {
        if (columns == 1) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        } else {
            layoutManager = GridLayoutManager(context, columns, LinearLayoutManager.VERTICAL, false)
        }
    } else {
        setNumColumns(columns) // Grid layout (TV optimized)
    }
}

/**
 * Each default reads the current margin, so a call such as setMargins(top = 8) changes only the
 * top margin. The cast below throws if layoutParams is not a MarginLayoutParams.
 */
fun View.setMargins(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(left, top, right, bottom)
    // Assigning layoutParams again requests a layout, so the changed margins take effect.
    layoutParams = params
}

fun RecyclerView.setRecyclerColumns(columns: Int = 1) {
    layoutManager = if (columns == 1) {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    } else {
        GridLayoutManager(context, columns, LinearLayoutManager.VERTICAL, false)
    }
}

/**
 * With clipping off, the neighbouring pages show inside the side padding. offscreenPageLimit 2
 * keeps two pages on each side attached. Padding and margin arrive in dp.
 */
fun ViewPager2.setupPager(paddingStart: Int, paddingEnd: Int, pageMargin: Int) {
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 2

    setPadding(dpToPxSystem(paddingStart), 0, dpToPxSystem(paddingEnd), 0)

    val pageMarginPx = dpToPxSystem(pageMargin)
    setPageTransformer(MarginPageTransformer(pageMarginPx))
}

/**
 * Uses the system display metrics, not any context's. At density 2.0, 16 dp gives 32 px, and
 * fractions are truncated.
 */
fun dpToPxSystem(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Multiplies by density and truncates: 3 dp at density 1.5 gives 4.5, which becomes 4.
 */
fun dpToPxForContext(dp: Int, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale).toInt()
}

/**
 * Uses this context's display metrics, truncated to Int.
 */
fun Context.contextDpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp,
    resources.displayMetrics
).toInt()

fun View.viewDpToPx(dp: Float): Int = context.contextDpToPx(dp)

fun Context.loadDrawable(resId: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, resId, null)
}

/**
 * The label is bold and yellow, followed by a space and the plain value. Both strings are inserted
 * into the markup as they are.
 */
fun formatLabelValue(label: String, value: String): Spanned {
    val source = "<b><font color='yellow'>$label</font></b> $value"
    // API 24 and up needs the mode flag. Older versions only have the deprecated one-argument
    // overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }
}

/**
 * reified lets the type check happen at runtime. The block runs only when the params match T and
 * edits them in place, with no new layout request made here.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.withLayoutParams(block: T.() -> Unit) {
    if (layoutParams is T) {
        (layoutParams as T).block()
    }
}

/**
 * The default round of 1 gives 1 px corners after the centre crop.
 */
fun ImageView.loadImage(
    res: Int?,
    placeholder: Drawable? = null,
    round: Int = 1
) {
    Glide.with(this.context)
        .load(res)
        .placeholder(placeholder)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(round)))
        .into(this)
}

/**
 * Only a centre crop is applied, wrapped in a MultiTransformation.
 */
fun ImageView.loadUrlPlaceholder(
    url: String?,
    placeholder: Int = DrawableRes.placeholder,
    error: Int = 0
) {
    val context = context

    val transformation =
        MultiTransformation(
            CenterCrop(),
        )

    Glide.with(context)
        .load(url)
        .transform(transformation)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * cornerRadius is in pixels, as RoundedCorners expects, and it is applied after the centre crop.
 */
fun ImageView.loadUrlRounded(
    url: String?,
    placeholder: Int = DrawableRes.placeholder,
    error: Int = 0,
    cornerRadius: Int
) {
    val context = context

    val transformation =
        MultiTransformation(
            CenterCrop(),
            RoundedCorners(cornerRadius)
        )

    Glide.with(context)
        .load(url)
        .transform(transformation)
        .placeholder(placeholder)
        .error(error)
        .into(this)
}

/**
 * DATA caches the fetched source data. The placeholder resource is loaded as a thumbnail request
 * with the same crop and corners, so it matches the final image while the main load runs.
 */
fun ImageView.loadImageWithThumbnail(
    url: Int?,
    placeholder: Int,
    round: Int
) {
    Glide.with(this.context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(round)))
        .thumbnail(
            Glide.with(this.context)
                .load(placeholder)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(round)))
        )
        .into(this)
}

fun View.setMarginsDp(
    start: Float? = null,
    top: Float? = null,
    end: Float? = null,
    bottom: Float? = null
) {
    // Returns with no change when the params are not margin params. A null argument leaves that
    // side as it was, and start/end map to left/right.
    val params = (layoutParams as? ViewGroup.MarginLayoutParams) ?: return
    start?.let { params.leftMargin = viewDpToPx(it) }
    top?.let { params.topMargin = viewDpToPx(it) }
    end?.let { params.rightMargin = viewDpToPx(it) }
    bottom?.let { params.bottomMargin = viewDpToPx(it) }
    layoutParams = params
}

fun RecyclerView.Adapter<RecyclerView.ViewHolder>?.notifyItemChangedDelayed(
    position: Int,
    payload: Int,
    delay: Long = 500
) {
    // Runs on the main looper after delay ms. The null check and the position are evaluated when
    // the callback runs, not when it is posted.
    Handler(Looper.getMainLooper()).postDelayed({
        this?.notifyItemChanged(position, payload)
    }, delay)
}

/**
 * Each click disables further clicks and runs action synchronously, then turns clicks back on
 * after 700 ms.
 */
fun View.setDebouncedClick(action: (View) -> Unit) {
    setOnClickListener {
        this.isClickable = false
        action(it)
        this.postDelayed({ this.isClickable = true }, 700L)
    }
}

@SuppressLint("RestrictedApi")
fun HorizontalGridView.configureWindowAlignment() {
    // Item and window offsets of 50 percent line the focused item's midpoint up with the grid's
    // midpoint.
    windowAlignment = 0
    itemAlignmentOffsetPercent = 50f
    windowAlignmentOffsetPercent = 50f
    windowAlignmentOffset = 0
    setFocusScrollStrategy(0)
    isFocusDrawingOrderEnabled = true
}

fun RecyclerView.addGridSpacing(
    spanCount: Int,
    spacingPx: Int,
    edgeSpacingPx: Int,
    includeEdges: Boolean = true
) {
    // Assumes every item spans one column, because column is derived as position % spanCount.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: android.view.View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            if (includeEdges) {
                // With spanCount 3 and spacing 30, columns get left/right values of 30/10, 20/20
                // and 10/30. That gives 30 px at the outer edges and 30 px between neighbours.
                outRect.left = spacingPx - column * spacingPx / spanCount
                outRect.right = (column + 1) * spacingPx / spanCount
                // Only the first row gets the top edge spacing, while every item gets it at the
                // bottom.
                if (position < spanCount) outRect.top = edgeSpacingPx
                outRect.bottom = edgeSpacingPx
            } else {
                // Here the outer edges get nothing. With spanCount 3 and spacing 30, the columns
                // get 0/20, 10/10 and 20/0, and every row after the first gets top spacing.
                outRect.left = column * spacingPx / spanCount
                outRect.right = spacingPx - (column + 1) * spacingPx / spanCount
                if (position >= spanCount) outRect.top = edgeSpacingPx
            }
        }
    })
}
