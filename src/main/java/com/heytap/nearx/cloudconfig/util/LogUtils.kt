package com.heytap.nearx.cloudconfig.util

import com.heytap.common.Logger

/** Module-wide log calls, through the logger of the last controller built (none: no output). */
object LogUtils {

    @Volatile
    private var logger: Logger? = null

    @JvmStatic
    fun attach(logger: Logger) {
        this.logger = logger
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
        logger?.v(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        logger?.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        logger?.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        logger?.w(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        logger?.e(tag, msg)
    }
}
