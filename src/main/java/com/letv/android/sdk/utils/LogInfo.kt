package com.letv.android.sdk.utils

import android.util.Log

/**
 * Log of the player SDK, written while logging is enabled.
 */
object LogInfo {

    @Volatile
    @JvmStatic
    var enabled: Boolean = true

    @JvmStatic
    fun log(tag: String, message: String?) {
        if (enabled) {
            Log.d(tag, message.toString())
        }
    }
}
