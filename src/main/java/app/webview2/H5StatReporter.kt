/*
 * Sends three statistics events through ModelStat. Each one is built with a module or page id, an
 * event id and string fields, then reported at once.
 */
package app.webview2

import android.content.Context
import android.content.Intent
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object H5StatReporter {

    const val STAT_ID = "20666703"

    @JvmStatic
    fun sendNordeRel(context: Context, statId: String, sPageUrl: String?, pageUrl: String?) {
        ModelStat.createModule(context, "10002", "")
            .setEventId(statId)
            .put("pageUrl", pageUrl)
            .put("spageurl", sPageUrl)
            .report()
    }

    @JvmStatic
    fun sendSearchStat(context: Context, statId: String, intent: Intent) {
        ModelStat.createModule(context, "10004", "")
            .setPageId("5004")
            .setEventId(statId)
            .put("query", intent.getStringExtra("query"))
            .put("search_id", intent.getStringExtra("search_id"))
            .put("extended", intent.getStringExtra("extended"))
            .put("videoTitle", intent.getStringExtra("videoTitle"))
            .put("videoSource", intent.getStringExtra("videoSource"))
            .put("sposition", intent.getStringExtra("sposition"))
            .put("category", "longVideo")
            .put("spageID", "5003")
            .report()
    }

    @JvmStatic
    fun sendImmersiveSwitchStat(context: Context, isOpenImmersive: String) {
        ModelStat.createPage(context, "8001", -1, "-1", -1)
            .setEventGroup("10002")
            .put("immersiveSwitch", isOpenImmersive)
            .setEventId("20666607")
            .report()
    }
}
