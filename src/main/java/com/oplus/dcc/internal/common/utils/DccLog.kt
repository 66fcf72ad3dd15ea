package com.oplus.dcc.internal.common.utils

/** Kotlin-side logger of the DCC module; writes through [AppLogger]. */
object DccLog {
    fun d(tag: String, msg: String) = AppLogger.debug(tag, msg)

    fun i(tag: String, msg: String) = AppLogger.info(tag, msg)

    fun w(tag: String, msg: String) = AppLogger.warn(tag, msg)

    fun e(tag: String, msg: String) = AppLogger.error(tag, msg)
}
