package h5util

import android.content.Context

/**
 * Statistics of the H5 page; the events are built by [app.webview2.H5StatReporter].
 */
object H5StatReporter {

    /** Title bar mode of the page: "1" immersive, "0" normal. */
    @JvmStatic
    fun report(context: Context, immersive: String) {
        app.webview2.H5StatReporter.sendImmersiveSwitchStat(context, immersive)
    }
}
