package util

import app.log2.LogHelper

/**
 * Reports a broken expectation of the player core (for example a multi-player without an id) to
 * the error log; the caller carries on.
 */
object AppException {
    private const val TAG = "AppException"

    fun report(message: String) {
        LogHelper.error("PlayerCore", TAG, "%s", message)
    }
}
