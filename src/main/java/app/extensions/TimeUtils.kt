package extensions

import android.content.Context
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences
import prefs.PrefKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Dates and times in the time format and zone chosen in the settings. */
object TimeUtils {

    private fun format(pattern: String, millis: Long): String {
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone(AppPreferences.getString(PrefKey.KEY_SETTINGS_TIME_ZONE, AppConfig.timeZoneId))
        return formatter.format(Date(millis))
    }

    private fun timePattern(): String = AppPreferences.getString(PrefKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.timeFormat24H)

    fun getDateText(context: Context): String = format("EEE, dd MMM yyyy", System.currentTimeMillis())

    fun getTimeText(context: Context): String = formatTime(System.currentTimeMillis())

    fun formatTime(millis: Long): String = format(timePattern(), millis)

    fun formatDate(millis: Long): String = format("dd-MM-yyyy", millis)

    fun formatTimestamp(millis: Long): String = format("dd-MM-yyyy " + timePattern(), millis)

    /** A length of time as "h:mm:ss", or "n days" from one day on. */
    fun formatDuration(millis: Long): String {
        val days = TimeUnit.MILLISECONDS.toDays(millis)
        if (days > 0) return "$days days"
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}

/** These milliseconds as a date in the settings' time zone. */
fun Long.toFormattedDate(): String = TimeUtils.formatDate(this)

/** These milliseconds as a time of day in the settings' time format. */
fun Long.secToTime(): String = TimeUtils.formatTime(this)
