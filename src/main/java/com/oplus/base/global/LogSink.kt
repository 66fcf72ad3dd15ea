/*
 * Pluggable log output whose level constants equal the android.util.Log priorities, with OFF above
 * all of them; the message is a lambda so it is built only if needed.
 */
package com.oplus.base.global

interface LogSink {

    companion object {
        const val VERBOSE = 2
        const val DEBUG = 3
        const val INFO = 4
        const val WARN = 5
        const val ERROR = 6
        const val OFF = 100
    }

    fun print(level: Int, tag: String, message: () -> String, throwable: Throwable? = null)
}
