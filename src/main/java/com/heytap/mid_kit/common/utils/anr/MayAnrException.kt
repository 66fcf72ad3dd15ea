/*
 * Exception that carries a supplied stack trace, so a captured thread stack can be raised or
 * logged as an exception.
 */
package com.heytap.mid_kit.common.utils.anr

class MayAnrException : Exception() {

    companion object {
        @JvmStatic
        fun createFromStackTrace(stackTrace: Array<StackTraceElement>): MayAnrException {
            val anrException = MayAnrException()
            anrException.stackTrace = stackTrace
            return anrException
        }
    }
}
