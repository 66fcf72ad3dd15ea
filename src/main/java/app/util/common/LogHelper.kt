package app.util.common

import android.util.Log

/**
 * Error logging of the common helpers in this package (main-thread handler, internal file store).
 */
object LogHelper {
    private const val TAG = "CommonUtil"

    /** Logs message and/or throwable as an error under tag. */
    @JvmStatic
    fun logError(tag: String = TAG, message: String? = null, throwable: Throwable? = null) {
        Log.e(tag, message ?: throwable?.message ?: "error", throwable)
    }
}
