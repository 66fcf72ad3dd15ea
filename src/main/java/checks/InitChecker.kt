package checks

import android.util.Log

/**
 * Guards reads of the js bridge context (BridgeContextHolder): a value read before the bridge
 * config was set (still null, or still the default) is logged, and handed back as it is.
 */
object InitChecker {

    private const val TAG = "InitChecker"

    @JvmStatic
    fun <T> checkInitOrNull(value: T?): T? {
        if (value == null) {
            Log.w(TAG, "js bridge context read before UnifiedJsBridgeManager.setConfig")
        }
        return value
    }

    @JvmStatic
    fun <T> checkInit(value: T, default: T): T {
        if (value == default) {
            Log.w(TAG, "js bridge context read before UnifiedJsBridgeManager.setConfig")
        }
        return value
    }
}
