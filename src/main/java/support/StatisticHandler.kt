package support

import android.content.Context

/** Records the cloud config's statistics events. */
interface StatisticHandler {
    fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>)
}
