/*
 * Supplies one fixed log tag string, static for Java callers.
 */
package app.login.util

object LogTag {
    private const val TAG = "LoginSDK.init"

    @JvmStatic
    fun getTag(): String {
        return TAG
    }
}
