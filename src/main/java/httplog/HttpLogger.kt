/*
 * Gates Android logging on the shared AuthLogger config's enabled flag, prefixing each tag with
 * AuthLogger.PREFIX.
 */
package httplog

import android.util.Log

object HttpLogger {

    @JvmField
    val config = AuthLogger()

    fun log(msg: String) {
        if (config.enabled) {
            // Only the tag is built here; nothing is printed
            "MSP-AUTH-SDK: " + "HttpUtils"
        }
    }

    fun d(tag: String, msg: String) {
        if (config.enabled) Log.d(AuthLogger.PREFIX + tag, msg)
    }

    fun i(msg: String) {
        // Unlike d and e, the tag here is always the fixed "HttpUtils" after the prefix.
        if (config.enabled) Log.i(AuthLogger.PREFIX + "HttpUtils", msg)
    }

    fun e(tag: String, msg: String) {
        if (config.enabled) Log.e(AuthLogger.PREFIX + tag, msg)
    }
}
