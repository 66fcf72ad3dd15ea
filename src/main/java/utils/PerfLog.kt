package utils

import android.util.Log

/**
 * Performance log lines. The message is built only when the performance tag is loggable, so
 * callers pass it as a lambda.
 */
object PerfLog {
    private const val TAG = "PerfLog"

    @JvmStatic
    fun log(message: () -> String) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message())
        }
    }
}
