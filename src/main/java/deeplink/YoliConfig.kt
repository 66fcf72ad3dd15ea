/*
 * Holds the deep-link scheme and the live-stream route paths as compile-time constants.
 */
package deeplink

object YoliConfig {

    const val yoliScheme = "app://app.example"

    // 直播
    object LiveRoutes {
        const val liveRoute = "/live"
        const val liveDetailRoute = "/live/detail"
    }


}
