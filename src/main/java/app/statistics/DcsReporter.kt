package app.statistics

import android.content.Context
import com.oplus.dcc.internal.common.utils.AppLogger

/**
 * Hands a DCS statistics event to the statistics service of the device. No statistics service
 * is bundled with the app, so the event is written to the app log, where the debug tools read it.
 */
object DcsReporter {
    private const val TAG = "DcsReporter"

    @JvmStatic
    fun reportEvent(
        context: Context?,
        appId: String?,
        eventGroup: String,
        eventId: String,
        properties: Map<String, String>?
    ) {
        if (context == null) {
            return
        }
        AppLogger.debug(TAG, "reportEvent app=$appId group=$eventGroup id=$eventId params=${properties ?: emptyMap()}")
    }
}
