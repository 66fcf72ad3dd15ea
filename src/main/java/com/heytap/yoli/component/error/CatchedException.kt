package com.heytap.yoli.component.error

/**
 * Describe: The user defined error which containing origin error
 *
 * <pre>Use createFrom to create a new CatchedException object</pre>
 */

class CatchedException(message: String) : Exception(message) {
    companion object {

        @JvmStatic
        fun createFrom(message: String, originException: Exception): CatchedException {
            val exg = CatchedException("$message#" + originException.localizedMessage)
            // Copying the origin stack trace makes logs point at where the wrapped error was
            // thrown, not at this factory.
            exg.stackTrace = originException.stackTrace
            return exg
        }

    }
}
