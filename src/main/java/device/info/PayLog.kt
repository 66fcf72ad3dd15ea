package device.info

import android.util.Log

/**
 * Log of the pay flow (checkout steps, statistics), written under one tag.
 */
object PayLog {
    private const val TAG = "PaySdk"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }
}
