/*
 * Holds the query-parameter names read from launch URIs and the string values compared against
 * them; SplashAdChecker treats only "1" as turning the splash ad on.
 */
package app.launch.params

object LaunchParams {
    object LaunchKeys {
        const val URL_KEY = "url"
        const val OPEN_MAIN_ACTIVITY_KEY = "openMainActivity"
        const val SHOW_SPLASH_AD_KEY = "showSplashAd"
        const val SHOW_WHEN_LOCKED_KEY = "showWhenLocked"
        const val IS_FROM_DESKTOP_KEY = "isFromDesktop"
    }

    object LaunchFlags {
        const val SHOW_SPLASH_AD_VALUE = "1"
        const val URL_SHOW_SPLASH_AD_VALUE = "1"
        const val ENABLED_VALUE = "1"
    }
}
