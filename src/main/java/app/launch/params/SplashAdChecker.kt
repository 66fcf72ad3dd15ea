/*
 * Decides from a launch URI whether to show a splash ad. It checks the URI's own showSplashAd
 * parameter first, then the same parameter inside a nested url parameter, and shows the ad when
 * neither is present.
 */
package app.launch.params

import android.net.Uri
import app.launch.params.LaunchParams.LaunchFlags
import app.launch.params.LaunchParams.LaunchKeys

object SplashAdChecker {
    fun shouldShowSplashAd(data: Uri?): Boolean {
        if (data != null) {
            val showSplashAdStr = data.getQueryParameter(LaunchKeys.SHOW_SPLASH_AD_KEY)
            if (showSplashAdStr != null) {
                return LaunchFlags.SHOW_SPLASH_AD_VALUE == showSplashAdStr
            } else {
                val urlStr = data.getQueryParameter(LaunchKeys.URL_KEY)
                if (urlStr != null) {
                    val url = Uri.parse(urlStr)
                    // A nested url without the parameter gives false, unlike a missing url, which
                    // falls through to true.
                    return LaunchFlags.URL_SHOW_SPLASH_AD_VALUE == url.getQueryParameter(LaunchKeys.SHOW_SPLASH_AD_KEY)
                }
            }
        }
        // Reached for a null URI, or when the URI has neither showSplashAd nor url.
        return true
    }
}
