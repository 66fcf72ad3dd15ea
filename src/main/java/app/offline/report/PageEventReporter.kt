/*
 * Sends UI feedback events for toasts and snackbars. Each public method fixes its own event id,
 * builds the same three-key parameter map and passes both to sendEvent. sendEvent posts them
 * through a grouped ModelStat to the SHORT_VEDIO business.
 */
package app.offline.report

import app.AppContextHolder
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.Track

object PageEventReporter {

    @JvmStatic
    fun reportToastShown(pageId: String, contentText: String, scene: String, uiType: String = "toast") {
        sendEvent(pageId, "23111101", buildParams(contentText, scene, uiType))
    }

    @JvmStatic
    fun reportSnackbarShown(pageId: String, contentText: String, scene: String, uiType: String = "snackbar") {
        sendEvent(pageId, "23111102", buildParams(contentText, scene, uiType))
    }

    private fun buildParams(contentText: String, scene: String, uiType: String): HashMap<String, String> {
        // Keys are sent exactly as written here, with a lowercase "uitype" beside camel-case
        // "contentText".
        return hashMapOf(
            "contentText" to contentText,
            "scene" to scene,
            "uitype" to uiType,
        )
    }

    private fun sendEvent(pageId: String, eventId: String, params: Map<String, String>) {
        ModelStat.createWithGroup(AppContextHolder.getInstance().appContext, "10011")
            .setPageId(pageId)
            .setEventId(eventId)
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }
}
