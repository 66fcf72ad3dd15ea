package httplog

import android.util.Log

/**
 * Switch for the auth SDK's HTTP logs. AuthSdk sets isDebug; nothing is logged while it is off.
 */
class AuthLogger {

    @Volatile
    var isDebug: Boolean = false

    val enabled: Boolean
        get() = isDebug

    companion object {
        const val PREFIX = "MSP-AUTH-SDK: "

        @JvmStatic
        fun i(tag: String, msg: String) {
            if (HttpLogger.config.enabled) Log.i(PREFIX + tag, msg)
        }
    }
}
