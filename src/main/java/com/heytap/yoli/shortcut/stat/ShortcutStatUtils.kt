/*
 * Sends shortcut statistics events through ModelStat, all in group 10018 with the caller's page id
 * and the video id. The report methods differ only in event id and extra fields, and trigger ids
 * are turned into names by toTriggerName. The context is fetched from AppContextHolder on the
 * first report.
 */
package com.heytap.yoli.shortcut.stat

import android.content.Context
import app.AppContextHolder
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object ShortcutStatUtils {

    private val context: Context by lazy { AppContextHolder.getInstance().getAppContext() }

    fun reportSubscribeClick(pageId: String, id: String) {
        ModelStat.createWithGroup(context, "10018").setPageId(pageId)
            .setEventId("20181801")
            .put("widgetId", "3001")
            .put("videoID", id)
            .report()
    }

    fun reportTriggerExposure(pageId: String, id: String, triggerId: Int) {
        ModelStat.createWithGroup(context, "10018").setPageId(pageId)
            .setEventId("20181821")
            .put("videoID", id)
            .put("trigger", triggerId.toTriggerName())
            .report()
    }

    fun reportActionClick(pageId: String, id: String, isAdd: Boolean, triggerId: Int) {
        ModelStat.createWithGroup(context, "10018").setPageId(pageId)
            .setEventId("20181811")
            .putInt("action", if (isAdd) 1 else 0)
            .put("videoID", id)
            .put("trigger", triggerId.toTriggerName())
            .report()
    }

    fun reportTriggerClick(pageId: String, id: String, triggerId: Int) {
        ModelStat.createWithGroup(context, "10018").setPageId(pageId)
            .setEventId("20181820")
            .put("videoID", id)
            .put("trigger", triggerId.toTriggerName())
            .report()
    }

    /**
     * Unknown ids, including 2, fall back to subscribe, the same name as 0.
     */
    private fun Int.toTriggerName(): String {
        return when (this) {
            0 -> "subscribe"
            1 -> "locker"
            3 -> "deeplink"
            else -> "subscribe"
        }
    }
}
