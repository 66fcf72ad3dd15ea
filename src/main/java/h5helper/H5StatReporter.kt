package h5helper

import android.content.Context
import android.content.Intent

/**
 * Statistics of the H5 detail page; the events are built by [app.webview2.H5StatReporter].
 */
object H5StatReporter {

    /** Deep-link events (intercept view shown, "open app" clicked, link copied). */
    @JvmStatic
    fun reportDeepLink(context: Context, statId: String, sPageUrl: String?, pageUrl: String?) {
        app.webview2.H5StatReporter.sendNordeRel(context, statId, sPageUrl, pageUrl)
    }

    /** Events of a page opened from search results; the search fields come from [intent]. */
    @JvmStatic
    fun reportSearchPage(context: Context, statId: String, intent: Intent) {
        app.webview2.H5StatReporter.sendSearchStat(context, statId, intent)
    }

    /** Title bar mode of the page: "1" immersive, "0" normal. */
    @JvmStatic
    fun reportTitleBarMode(context: Context, immersive: String) {
        app.webview2.H5StatReporter.sendImmersiveSwitchStat(context, immersive)
    }
}
