/*
 * A Koin logger whose level defaults to INFO, but whose display discards each message, so it never
 * prints anything.
 */
package log

import org.koin.core.logger.Level as LogLevel
import org.koin.core.logger.Logger as BaseLogger

class ConsoleLogger(
    level: LogLevel = LogLevel.INFO
) : BaseLogger(level) {

    // Messages are dropped at every level.
    override fun display(level: LogLevel, msg: String) {
        when (level) {
            LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARNING, LogLevel.ERROR -> Unit
            else -> Unit
        }
    }
}
