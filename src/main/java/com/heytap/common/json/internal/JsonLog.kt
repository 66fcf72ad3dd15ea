package com.heytap.common.json.internal

import logging.AppLog
import com.heytap.common.json.config.openDebugLog
import com.heytap.common.json.config.openJsonLog

/**
 * All output is gated on openJsonLog; debug output also needs openDebugLog.
 */
object JsonLog {
    private const val TAG = "JsonLog"

    fun printError(throwable: Throwable, format: String = "Json crash") {
        if (!isOpenJsonLog()) {
            return
        }
        // A full stack trace is logged only in debug mode; otherwise only the message is logged,
        // with a placeholder when it is null.
        if (openDebugLog) {
            AppLog.errorThrown(TAG, throwable, format)
        } else {
            AppLog.error(TAG, "$format\n${throwable.message ?: "Unknown error"}")
        }
    }

    fun w(tag: String = TAG, format: String, vararg args: Any?) {
        if (!isOpenJsonLog()) return
        // The format runs only after the gate, so arguments are not formatted when logging is off.
        AppLog.warn(tag, String.format(format, *args))
    }

    fun w(tag: String = TAG, logBlock: () -> String) {
        if (!isOpenJsonLog()) return
        val message = logBlock.invoke()
        // Logs the built text as is, so a literal percent sign in it is kept.
        AppLog.warn(tag, message)
    }

    fun d(tag: String = TAG, logBlock: () -> String) {
        if (!isOpenDebugLog()) return
        val message = logBlock.invoke()
        // Same as w: the message is logged as is, not used as a format.
        AppLog.debug(tag, message)
    }

    fun d(tag: String = TAG, format: String, vararg args: Any?) {
        if (!isOpenDebugLog()) return
        AppLog.debug(tag, String.format(format, *args))
    }

    private fun isOpenDebugLog(): Boolean {
        return isOpenJsonLog() && openDebugLog
    }

    private fun isOpenJsonLog(): Boolean {
        return openJsonLog
    }
}
