/*
 * Logs each tracked event and then forwards it, with the stored context and a fixed app id, to
 * DcsReporter. Null properties pass through unchanged.
 */
package app.statistics.dcs

import android.content.Context
import app.statistics.DcsReporter
import com.oplus.dcc.internal.common.utils.AppLogger

class DcsStatisticsManager(private val context: Context) : StatisticsTracker {
    private val logTag = "DcsStatisticsManagerImpl"
    private val appId = "YOUR_APP_ID"

    override fun track(eventGroup: String, eventId: String, properties: Map<String, String>?) {
        AppLogger.log(
            logTag,
            "track: group=$eventGroup, id=$eventId, params=$properties"
        )
        DcsReporter.reportEvent(
            context,
            appId,
            eventGroup,
            eventId,
            properties
        )
    }
}
