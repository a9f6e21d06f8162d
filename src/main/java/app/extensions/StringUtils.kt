package extensions

import java.text.SimpleDateFormat
import java.util.Locale

/** Text checks and the forms in which the screens show text from the servers. */
object StringUtils {
    private const val NOT_AVAILABLE = "N/A"

    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    fun hasNoValue(text: String?): Boolean = text.isNullOrBlank() || text.equals("null", ignoreCase = true)

    fun isValid(text: String?): Boolean = !hasNoValue(text)

    /** The text, or "" when there is none; servers send the word "null" for a missing value. */
    fun safeText(text: String?): String = if (hasNoValue(text)) "" else text!!.trim()

    fun formatText(text: String?): String = safeText(text)

    fun formatName(text: String?): String = safeText(text)

    fun displayName(text: String?): String = safeText(text)

    fun formatDomain(url: String?): String = safeText(url)

    /** The text, or "N/A" when there is none. */
    fun toDisplayText(text: String?): String = if (hasNoValue(text)) NOT_AVAILABLE else text!!.trim()

    fun toDisplayString(text: String?): String = toDisplayText(text)

    fun displayText(text: String?): String = toDisplayText(text)

    fun formatCount(count: String?): String = count?.trim()?.toLongOrNull()?.toString() ?: "0"

    /** A rating as text with one decimal ("7.5"); anything that is no number gives "0.0". */
    fun formatRating(rating: Any?): String =
        String.format(Locale.US, "%.1f", rating?.toString()?.trim()?.toFloatOrNull() ?: 0f)

    /** "season-0" gives "Season 0". */
    fun localize(key: String): String =
        key.replace('-', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) }

    /** The time [text] stands for in [pattern], or 0 when it can't be read. */
    fun parseToMillis(text: String?, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.US).parse(text ?: "")?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    fun getTimeMillis(text: String?, pattern: String): Long = parseToMillis(text, pattern)
}

fun displayText(text: String?): String = StringUtils.toDisplayText(text)

fun formatName(text: String?): String = StringUtils.formatName(text)

fun formatCategoryName(text: String?): String = StringUtils.formatName(text)

fun formatGenre(text: String?): String = StringUtils.toDisplayText(text)

fun formatDuration(text: String?): String = StringUtils.toDisplayText(text)

fun formatRating(rating: Any?): String = StringUtils.formatRating(rating)

fun String?.toDisplayText(): String = StringUtils.toDisplayText(this)

/** This date, written in [fromPattern], rewritten in [toPattern]; unreadable text stays as it is. */
fun String.formatDate(fromPattern: String, toPattern: String): String = try {
    SimpleDateFormat(fromPattern, Locale.US).parse(this)?.let { SimpleDateFormat(toPattern, Locale.US).format(it) } ?: this
} catch (e: Exception) {
    this
}

