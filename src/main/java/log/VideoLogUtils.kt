package log

import app.log4.YoliLog

/**
 * Debug logging for the video pages, written through the app's log.
 */
object VideoLogUtils {

    @JvmStatic
    fun d(tag: String, msg: String) {
        YoliLog.debug(tag, msg)
    }
}
