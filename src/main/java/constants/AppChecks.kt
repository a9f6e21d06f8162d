package constants

import com.alletec.player.utils.AppConfig

object AppChecks {
    /** Whether this is a debug build; the player [tag] it is asked for makes no difference. */
    fun isDebug(tag: String?): Boolean = AppConfig.isDebugMode()
}
