package com.heytap.login

import com.heytap.browser.common.log.Log

/** Log level of debug output (0 verbose .. 5 fatal, as in Log). */
private const val LEVEL_DEBUG = 1

/**
 * Runs block only while debug logging is on, so that debug-only messages (request parameters and
 * the like) are neither built nor written in a release log level.
 */
inline fun logD(block: () -> Unit) {
    if (isLoginDebugLogEnabled()) {
        block()
    }
}

fun isLoginDebugLogEnabled(): Boolean = Log.getLogLevel() <= LEVEL_DEBUG
