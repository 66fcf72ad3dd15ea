/*
 * Reporter that the stat event handler builds for each event; it receives the app id, category,
 * event name and extra fields of that event.
 */
package app.stats

import android.content.Context
import app.event4.EventReporter

/**
 * 统计上传
 */
internal class UnifiedStatUploader(val context: Context) : EventReporter {
    private val logTag = "UnifiedStatUploader"

    override fun report(
        context: Context,
        appId: Int,
        category: String,
        name: String,
        extras: Map<String, String>
    ) {
    }

}
