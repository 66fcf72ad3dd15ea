/*
 * Maps android.util.Log priorities onto AppLog levels for the TBLPlayer logger interface.
 */
package app.logging

import android.annotation.SuppressLint
import android.util.Log
import logging.AppLog
import com.oplus.tblplayer.logger.ILoggerAdapter

/**
 * Forwards TBLPlayer log output to the app logger.
 */
class LogcatLoggerAdapter(
    private val debugEnabled: Boolean
) : ILoggerAdapter {
    @SuppressLint("SwitchIntDef")
    override fun println(priority: Int, tag:String?, msg: String): Int {
        // ASSERT shares the error level, and any unrecognized priority falls back to info.
        when (priority) {
            Log.VERBOSE -> AppLog.verbose(tag, msg)
            // With debugEnabled true, debug messages are written at info level; otherwise they
            // stay at debug.
            Log.DEBUG -> {
                if (debugEnabled) AppLog.info(tag, msg) else AppLog.debug(tag, msg)
            }
            Log.INFO -> AppLog.info(tag, msg)
            Log.WARN -> AppLog.warn(tag, msg)
            Log.ERROR, Log.ASSERT -> AppLog.error(tag, msg)
            else -> AppLog.info(tag, msg)
        }
        // Always returns 0, whatever was logged.
        return 0
    }

    /**
     * Reports every priority as loggable, so no message is filtered here.
     */
    override fun isLoggable(priority: Int): Boolean = true
}
