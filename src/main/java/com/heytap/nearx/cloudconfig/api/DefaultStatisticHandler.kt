package com.heytap.nearx.cloudconfig.api

import android.content.Context
import com.heytap.common.Logger

/** Used when the app gives no [StatisticHandler]: events only go to the log. */
class DefaultStatisticHandler(private val context: Context, private val logger: Logger) : StatisticHandler {

    override fun recordCustomEvent(context: Context, appId: Int, categoryId: String, eventId: String, map: Map<String, String>) {
        logger.d("Statistics", "appId:$appId, categoryId:$categoryId, eventId:$eventId, map:$map")
    }
}
