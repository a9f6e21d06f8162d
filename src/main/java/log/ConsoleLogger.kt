package log

import logging.BaseLogger
import logging.LogLevel

class ConsoleLogger(
    level: LogLevel = LogLevel.INFO
) : BaseLogger(level) {

    // Messages are dropped at every level.
    override fun write(level: LogLevel, msg: String) {
        // Both branches return Unit, so adding a level changes nothing here.
        when (level) {
            LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARNING, LogLevel.ERROR -> Unit
            else -> Unit
        }
    }
}
