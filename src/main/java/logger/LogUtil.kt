package logger

import app.log4.YoliLog

/**
 * Plain-message logging for the unified request layer; messages go to YoliLog as they are,
 * so a '%' in a message is never read as a format.
 */
object LogUtil {

    @JvmStatic
    fun debug(tag: String, msg: String) {
        YoliLog.debug(tag, "%s", msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        YoliLog.info(tag, "%s", msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        YoliLog.warn(tag, "%s", msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        YoliLog.error(tag, "%s", msg)
    }
}
