package sync

import android.webkit.CookieManager
import app.log4.YoliLog
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Hands the cookies the servers set on to the WebView's cookie manager, so the app's H5 pages send
 * the same ones.
 */
class CookieSyncHandler {

    fun sync(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) {
            return
        }
        try {
            val manager = CookieManager.getInstance()
            cookies.forEach { manager.setCookie(url.toString(), it.toString()) }
            manager.flush()
        } catch (e: Exception) {
            // No WebView on the device (or it is being updated): the H5 pages go without them.
            YoliLog.warn(TAG, "sync cookies fail: ${e.message}")
        }
    }

    companion object {
        private const val TAG = "CookieSyncHandler"
    }
}
