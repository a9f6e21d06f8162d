/*
 * Turns design sizes in dp and sp into this screen's pixels and applies them to views, grids and
 * clicks. Every dp conversion ends in dpToPx, which multiplies by the system display density and
 * rounds, so the width, height, vertical and horizontal names all give the same number. Size
 * setters share resize, which edits the view's existing layout params and assigns them back so the
 * view is laid out again. Text sizes go through TextView.setTextSize in sp, and the objects repeat
 * these helpers under other names.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

// Sizes: the layouts give sizes in dp, which these turn into pixels of this screen.
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
/**
 * Rounds to the nearest pixel: at density 2.0, 15 dp gives 30 px; at 1.5 it gives 22.5, which
 * rounds to 23. The density comes from Resources.getSystem(), not from any Context.
 */
fun dp(dp: Int): Int = dpToPx(dp)
fun dpVertical(dp: Int): Int = dpToPx(dp)
fun dpHorizontal(dp: Int): Int = dpToPx(dp)
fun dpToPxVertical(dp: Int): Int = dpToPx(dp)
fun dpToPxHeight(dp: Int): Int = dpToPx(dp)
fun scaledWidth(dp: Int): Int = dpToPx(dp)
fun scaledHeight(dp: Int): Int = dpToPx(dp)
/**
 * The JVM name keeps this extension from clashing with the top-level dpToPx(Int), which would
 * compile to the same static signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)
@JvmName("intDpToPxVertical")
fun Int.dpToPxVertical(): Int = dpToPx(this)
fun Int.toScaledHeight(): Int = dpToPx(this)
fun Int.toScaledWidth(): Int = dpToPx(this)
/**
 * Only converts to pixels; it sets no margin.
 */
val Int.toTopMargin: Int get() = dpToPx(this)
val Int.toBottomMargin: Int get() = dpToPx(this)

/**
 * The resource system scales dimension resources itself, so these values are not passed through
 * dpToPx.
 */
fun Context.getDimenPx(res: Int): Int = resources.getDimensionPixelSize(res)
fun Context.getDimensionPx(res: Int): Int = getDimenPx(res)
fun Context.colorOf(res: Int): Int = ContextCompat.getColor(this, res)

// View sizes
private fun View.resize(width: Int? = null, height: Int? = null) {
    // A view with no layout params yet is left as it is. A null width or height keeps the current
    // value, and reassigning the params makes the view lay out again.
    val params = layoutParams ?: return
    width?.let { params.width = dpToPx(it) }
    height?.let { params.height = dpToPx(it) }
    layoutParams = params
}

/**
 * An Int argument reaches this extension because Kotlin won't widen Int to the member's float. The
 * unit is sp, so the size follows the user's font scale.
 */
fun TextView.setTextSize(sp: Int) = setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
fun TextView.setTextSizeSp(sp: Int) = setTextSize(sp)
fun TextView.applyTextSize(sp: Int) = setTextSize(sp)
/**
 * Sets the view's height in dp; the text size is not changed.
 */
fun TextView.setButtonTextSize(height: Int) = resize(height = height)
/**
 * Renamed on the JVM so that it doesn't share a signature with the TextView.setTextSize(Int)
 * extension.
 */
@JvmName("setTextSizeOf")
fun setTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
@JvmName("setTextSizeSpOf")
fun setTextSizeSp(view: TextView, sp: Int) = view.setTextSize(sp)
fun setScaledTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
fun setScaledHeight(view: View, height: Int) = view.resize(height = height)
fun setScaledPadding(view: View, padding: Int) = view.setPaddingDp(padding)
/**
 * Width and height both get the same dp value.
 */
fun setSize(view: View, size: Int) = view.resize(size, size)
fun View.setWidth(width: Int) = resize(width = width)
fun View.setHeightDp(height: Int) = resize(height = height)
/**
 * Only the height changes.
 */
fun View.setDimension(size: Int) = resize(height = size)
fun View.resizeTo(width: Int) = resize(width = width)
/**
 * Only the width changes.
 */
fun View.applyViewScale(size: Int) = resize(width = size)
fun ImageView.applyImageScale(size: Int) = resize(size, size)
fun ImageView.setIconSize(size: Int) = resize(size, size)
/**
 * The same pixel value is used on all four sides, replacing the current padding.
 */
fun View.setPaddingDp(padding: Int) = dpToPx(padding).let { setPadding(it, it, it, it) }
/**
 * Start is the right side in right-to-left layouts; top, end and bottom keep their values.
 */
fun View.setStartPaddingDp(padding: Int) = setPaddingRelative(dpToPx(padding), paddingTop, paddingEnd, paddingBottom)

fun View.setMarginStart(margin: Int) {
    // Does nothing unless the params support margins.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = dpToPx(margin)
    layoutParams = params
}

/** Margins already in pixels; the sides not given keep theirs. */
fun View.setMarginsPx(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // These are left and right margins, not start and end.
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}

fun setCornerRadius(view: View, radius: Int) {
    // mutate() keeps a drawable shared by other views from changing with this one. Any background
    // that is not a GradientDrawable is replaced by a new, empty one.
    val background = (view.background?.mutate() as? GradientDrawable) ?: GradientDrawable().also { view.background = it }
    background.cornerRadius = dpToPx(radius).toFloat()
}

// Grids
fun VerticalGridView.setupGrid(columns: Int = 1) {
    setNumColumns(columns)
}

fun VerticalGridView.setGridRows() = setupGrid(1)
fun VerticalGridView.setGridColumns(columns: Int) = setupGrid(columns)
fun VerticalGridView.setColumns(columns: Int) = setupGrid(columns)
@JvmName("setGridColumnsOf")
fun setGridColumns(gridView: VerticalGridView, numColumns: Int) = gridView.setupGrid(numColumns)
fun setupGridColumns(gridView: VerticalGridView, columns: Int) = gridView.setupGrid(columns)
fun setupVerticalGrid(gridView: VerticalGridView) = gridView.setupGrid(1)
fun setupHorizontalGrid(gridView: HorizontalGridView) = gridView.setHorizontalRows(false)
fun HorizontalGridView.setupGridView(isLinear: Boolean) = setHorizontalRows(isLinear)

/**
 * Any earlier layout manager is replaced before the spacing is added.
 */
fun RecyclerView.setRecyclerSpacing(targetColumns: Int, horizontalSpace: Int, verticalSpace: Int) {
    layoutManager = GridLayoutManager(context, targetColumns)
    addGridSpacing(targetColumns, horizontalSpace, verticalSpace)
}

/** Payloads tell a row what to do (the adapters use 20 for "report focus", 30 for "take focus"). */
fun RecyclerView.Adapter<*>?.notifyRange(position: Int, payload: Int) {
    // A null adapter does nothing. The payload reaches onBindViewHolder's payload list, so the row
    // can react without a full rebind.
    this?.notifyItemChanged(position, payload)
}

/**
 * Only sends the payload through notifyItemChanged; it does not scroll the list.
 */
fun RecyclerView.Adapter<*>?.scrollAdapterToPosition(position: Int, payload: Int) = notifyRange(position, payload)

// Clicks
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }
/**
 * Each of these sets the view's single click listener, so a later call replaces an earlier one.
 */
fun View.onClickSetAction(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setClickAction(action: (View) -> Unit) = setOnClickListener { action(it) }
fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }
/**
 * Goes through setDebouncedClick instead of a plain listener.
 */
fun View.setOnSafeClickListener(block: (View) -> Unit) = setDebouncedClick(block)

enum class LogLevel { Debug }

fun View.logDetails(message: String, level: LogLevel) {
    // Logs the message, then the view's toString and its id, which is View.NO_ID when none is set.
    if (level == LogLevel.Debug) Log.d(TAG, "$message$this id=$id")
}

/** Scaling of the screens' views from design sizes (dp and sp) to this screen. */
object ViewUtils {
    fun dp(value: Int): Int = dpToPx(value)
    fun dpValue(value: Int): Int = dpToPx(value)
    /**
     * The package qualifier is needed: an unqualified call inside this object would call this same
     * member.
     */
    fun dpToPx(value: Int): Int = extensions.dpToPx(value)
    fun dpVertical(value: Int): Int = dpToPx(value)
    fun dpHorizontal(value: Int): Int = dpToPx(value)
    fun scaleToPx(value: Int): Int = dpToPx(value)
    /**
     * Sets only the height.
     */
    fun scaleSize(view: View, height: Int) = view.setHeightDp(height)
    fun scaleTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
    fun setTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
    fun setTextSizeSp(view: TextView, sp: Int) = view.setTextSize(sp)
    fun setHeight(view: View, height: Int) = view.setHeightDp(height)
    fun setMaxWidth(view: TextView, width: Int) {
        view.maxWidth = dpToPx(width)
    }
}

object ViewUtils2 {
    fun dpToPx(value: Int): Int = extensions.dpToPx(value)
    fun sizeToPx(value: Int): Int = dpToPx(value)
    fun setTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
    fun setTextSizeSp(view: TextView, sp: Int) = view.setTextSize(sp)
    fun applyHeaderTextSize(view: TextView, sp: Int) = view.setTextSize(sp)
    fun applyButtonTextSize(view: View, height: Int) = view.setHeightDp(height)
    /**
     * Legal text is shown at 10 sp.
     */
    fun applyLegalTextStyle(view: TextView) = view.setTextSize(10)
    fun setIconSize(view: View, size: Int) = setSize(view, size)
    fun setImageSize(view: View, size: Int) = setSize(view, size)
    fun setWidthDp(view: View, width: Int) = view.setWidth(width)
    /**
     * setMarginsPx takes pixels, so the value is converted once first: at density 2.0, 8 dp gives
     * 16 px on every side.
     */
    fun setMargins(view: View, margin: Int) = dpToPx(margin).let { view.setMarginsPx(it, it, it, it) }
    fun disableFocus(view: View) {
        view.isFocusable = false
    }
    fun disableImageFocus(view: ImageView) = disableFocus(view)
}

object GridUtils {
    /**
     * Null and blank text are refused before the whole string is matched.
     */
    fun isValidEmail(text: String?): Boolean = !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
    fun isValidUrl(text: String?): Boolean = !text.isNullOrBlank() && Patterns.WEB_URL.matcher(text).matches()
    fun setNumColumns(gridView: VerticalGridView, columns: Int) = gridView.setupGrid(columns)
    fun setColumns(gridView: VerticalGridView, columns: Int) = gridView.setupGrid(columns)

    fun hideKeyboard(activity: Activity) {
        // When nothing has focus, a new View is used, which is not attached and so has a null
        // window token.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * At density 2.0, 50 dp gives 100 px on a tablet and 40 dp gives 80 px otherwise.
 */
object SubmitButtonUtils {
    /** The submit button is made taller on tablets. */
    fun refreshSubmitState(view: View, isTablet: Boolean) = view.setHeightDp(if (isTablet) 50 else 40)
}

/**
 * Unlike StringUtils.hasNoValue, " " and "null" count as text here.
 */
fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
fun isNotEmpty(text: String?): Boolean = !text.isNullOrEmpty()
fun isValidEmail(text: String?): Boolean = GridUtils.isValidEmail(text)
