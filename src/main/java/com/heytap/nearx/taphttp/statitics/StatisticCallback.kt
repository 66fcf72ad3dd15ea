package com.heytap.nearx.taphttp.statitics

import android.content.Context

/** Takes over the reporting of network statistics from the host app's own tracking. */
interface StatisticCallback {

    fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>)
}
