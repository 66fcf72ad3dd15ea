package com.heytap.nearx.cloudconfig.api

import android.content.Context

/** Receives the statistics events of the config module. */
interface StatisticHandler {

    fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>)
}
