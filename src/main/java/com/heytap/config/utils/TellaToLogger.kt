/*
 * Writes log lines under the tag TellaTo_<versionName>_<tag>, with text, format, map and lazy
 * variants for each level. Debug and verbose output follows two switches: when
 * TellaToConfigManager reports show-all it is written at info level, otherwise only in debug
 * builds. Info, warn and error lines are written with no switch check. Format variants skip the
 * call when the format or argument list is empty and catch formatting failures, logging them at
 * error level instead.
 */
package com.heytap.config.utils

import app.AppContextHolder
import com.heytap.browser.tools.util.AppUtils
import com.heytap.config.business.TellaToConfigManager
import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * 短剧的打印日志
 */
object TellaToLogger {

    private const val TAG_PREFIX: String = "TellaTo"

    private const val SEPARATOR: String = "_"

    /**
     * Read once, when the object is first used, so the app context holder must already have a
     * context by then.
     */
    private val VERSION_NAME = AppUtils.getVersionName(AppContextHolder.getInstance().appContext)

    @JvmStatic
    fun debugFormat(tag: String, format: String?, vararg args: Any?) {
        // A call with no arguments is dropped even when the format has no placeholders:
        // debugFormat(tag, "ready") writes nothing.
        if (format.isNullOrEmpty() || args.isNullOrEmpty()) {
            return
        }
        // This also catches failures thrown inside debugLazy when it runs the lambda, so a pattern
        // such as "%d" given a String ends as an error line instead of an exception.
        kotlin.runCatching {
            debugLazy(tag) { String.format(format, *args) }
        }.onFailure {
            logError(tag, "log d error:${it.message}")
        }

    }

    @JvmStatic
    fun debugLazy(tag: String, lazyMessage: () -> String) {
        // The lambda runs only when a line will be written, so costly messages are not built in
        // release builds without show-all.
        if (TellaToConfigManager.isShowAllLog()) {
            YoliLog.i(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, lazyMessage())
        } else {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, lazyMessage())
            }
        }
    }

    ///========================error===================

    @JvmStatic
    fun errorFormat(tag: String?, format: String?, vararg args: Any?) {
        if (format.isNullOrEmpty() || args.isNullOrEmpty()) {
            return
        }
        // Formatting here is eager, since error lines are always written.
        kotlin.runCatching {
            val string = String.format(format, *args)
            // The formatted text is written straight to the error log.
            logError(tag.orEmpty(), string)
        }.onFailure {
            logError(tag.orEmpty(), "log e error:${it.message}")
        }
    }

    @JvmStatic
    private fun formatMap(map: Map<String, Any?>?): String {
        val builder = StringBuilder()
        builder.append("{")
        if (!map.isNullOrEmpty()) {
            map.entries.forEach {
                builder.append("${it.key}:${it.value}")
            }
        }
        builder.append("}")
        return builder.toString()
    }

    @Deprecated("recommend to use a function to give msg", ReplaceWith("d(tag) { msg }", "com.heytap.config.utils.TellaToLogger.d"))
    @JvmStatic
    fun debugText(tag: String, msg: String) {
        debugLazy(tag) { msg }
    }

    @JvmStatic
    fun debugMap(tag: String, map: Map<String, Any?>?) {
        debugLazy(tag) { formatMap(map) }
    }

    @JvmStatic
    fun logError(tag: String, msg: String) {
        // Every error variant ends here, and nothing on this path checks the log switches.
        YoliLog.e(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, msg)
    }

    @JvmStatic
    fun logMapError(tag: String, map: Map<String, Any?>?) {
        logError(tag, formatMap(map))
    }


    /// ==============info================
    @JvmStatic
    fun infoText(tag: String, msg: String) {
        // Written at info level on every build, whatever the log switches.
        YoliLog.i(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, msg)
    }

    @JvmStatic
    fun infoFormat(tag: String?, format: String?, vararg args: Any?) {
        if (format.isNullOrEmpty() || args.isNullOrEmpty()) {
            return
        }
        kotlin.runCatching {
            val string = String.format(format, *args)
            // The formatted text is written straight to the info log.
            infoText(tag.orEmpty(), string)
        }.onFailure {
            logError(tag.orEmpty(), "log i error:${it.message}")
        }
    }

    @JvmStatic
    fun infoMap(tag: String, map: Map<String, Any?>?) {
        infoText(tag, formatMap(map))
    }





    ///========================verbose===================

    @Deprecated("recommend to use a function to give msg", ReplaceWith("d(tag) { msg }", "com.heytap.config.utils.TellaToLogger.d"))
    @JvmStatic
    fun verboseText(tag: String, msg: String) {
        debugLazy(tag) { msg }
    }

    @JvmStatic
    fun verboseFormat(tag: String, format: String?, vararg args: Any?) {
        if (format.isNullOrEmpty() || args.isNullOrEmpty()) {
            return
        }
        kotlin.runCatching {
            // Goes through verboseLazy, so output follows the same switches as debug but uses
            // verbose level in debug builds.
            verboseLazy(tag) { String.format(format, *args) }
        }.onFailure {
            logError(tag, "log v error:${it.message}")
        }

    }

    @JvmStatic
    fun verboseMap(tag: String, map: Map<String, Any?>?) {
        debugLazy(tag) { formatMap(map) }
    }

    @JvmStatic
    fun verboseLazy(tag: String, lazyMessage: () -> String) {
        if (TellaToConfigManager.isShowAllLog()) {
            YoliLog.i(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, lazyMessage())
        } else {
            if (BuildFlags.isDebug) {
                YoliLog.v(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, lazyMessage())
            }
        }
    }

    ///========================warn===================
    @JvmStatic
    fun warnText(tag: String, msg: String) {
        // Written on every build, with no switch check.
        YoliLog.warn(TAG_PREFIX + SEPARATOR + VERSION_NAME + SEPARATOR + tag, msg)
    }

    @JvmStatic
    fun warnFormat(tag: String?, format: String?, vararg args: Any?) {
        if (format.isNullOrEmpty() || args.isNullOrEmpty()) {
            return
        }
        kotlin.runCatching {
            val string = String.format(format, *args)
            // The formatted text is written straight to the warn log.
            warnText(tag.orEmpty(), string)
        }.onFailure {
            logError(tag.orEmpty(), "log w error:${it.message}")
        }

    }

    @JvmStatic
    fun warnMap(tag: String, map: Map<String, Any?>?) {
        warnText(tag, formatMap(map))
    }


    // ============== short forms ==============

    /** Debug with a lazily built message, as [debugLazy]. */
    @JvmStatic
    fun d(tag: String, lazyMessage: () -> String) {
        debugLazy(tag, lazyMessage)
    }

    /** As [debugText]. */
    @JvmStatic
    fun debug(tag: String, msg: String) {
        debugLazy(tag) { msg }
    }

    /** Error with a lazily built message, as [logError]. */
    @JvmStatic
    fun e(tag: String, lazyMessage: () -> String) {
        // The lambda is always run, because error logging has no switch to skip it.
        logError(tag, lazyMessage())
    }

    /** As [infoText]. */
    @JvmStatic
    fun i(tag: String, msg: String) {
        infoText(tag, msg)
    }

    /** As [infoText]. */
    @JvmStatic
    fun info(tag: String, msg: String) {
        infoText(tag, msg)
    }

    /** A message that must always be written, whatever the log switches: at info level. */
    @JvmStatic
    fun f(tag: String, msg: String) {
        infoText(tag, msg)
    }
}
