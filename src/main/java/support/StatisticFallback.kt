package support

import android.content.Context
import com.oplus.common.Logger

/** The statistics handler when the app gives none: the events go to the cloud config's log. */
class StatisticFallback(private val context: Context, private val logger: Logger) : StatisticHandler {
    override fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>) {
        logger.debug("Statistic", "event $appId/$categoryId/$eventId: $map")
    }
}
