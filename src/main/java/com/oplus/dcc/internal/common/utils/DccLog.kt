package com.oplus.dcc.internal.common.utils

/** Kotlin-side logger of the DCC module; writes through [AppLogger]. */
object DccLog {
    fun d(tag: String, msg: String) = AppLogger.debug(tag, msg)

    fun i(tag: String, msg: String) = AppLogger.info(tag, msg)

    fun w(tag: String, msg: String) = AppLogger.warn(tag, msg)

    fun e(tag: String, msg: String) = AppLogger.error(tag, msg)

    fun e(tag: String, msg: String, tr: Throwable?) = AppLogger.e(tag, msg, tr)

    fun debug(tag: String, msg: String) = d(tag, msg)

    fun verbose(tag: String, msg: String) = d(tag, msg)

    fun info(tag: String, msg: String) = i(tag, msg)

    fun error(tag: String, msg: String) = e(tag, msg)

    fun errorWithThrowable(tag: String, msg: String, tr: Throwable?) = e(tag, msg, tr)
}
