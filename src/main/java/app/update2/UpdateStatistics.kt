package app.update2

import android.content.Context
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * Statistics of the version-update prompt: the update query's answer, the prompt's exposure,
 * clicks and closes, the download's duration, the install's outcome. Every event carries the
 * request reason and the offered version, and reports through ModelStat in one event group.
 */
object UpdateStatistics {
    private const val EVENT_GROUP = "update"

    private fun base(context: Context, eventId: String, reqReason: String?, versionName: String?): ModelStat =
        ModelStat.create(context)
            .setEventGroup(EVENT_GROUP)
            .setEventId(eventId)
            .put("reqReason", reqReason ?: "")
            .put("versionName", versionName ?: "")

    /** The update query answered: after [respondTime] ms with [requestStatus]; [detectedResult] "1" = update found. */
    @JvmStatic
    fun reportRespond(
        context: Context,
        respondTime: Long,
        requestStatus: String?,
        reqReason: String?,
        rapidInfo: String?,
        detectedResult: String?
    ) {
        ModelStat.create(context)
            .setEventGroup(EVENT_GROUP)
            .setEventId("updateRespond")
            .put("respondTime", respondTime.toString())
            .put("requestStatus", requestStatus ?: "")
            .put("reqReason", reqReason ?: "")
            .put("rapidInfo", rapidInfo ?: "")
            .put("detectedResult", detectedResult ?: "")
            .report()
    }

    /** The prompt (or its quit dialog) titled [title] was shown. */
    @JvmStatic
    fun reportPromptExpose(context: Context, reqReason: String?, versionName: String?, title: String?) {
        base(context, "updatePromptExpose", reqReason, versionName)
            .put("title", title ?: "")
            .report()
    }

    /** A button of the prompt that keeps it open or dismisses it without acting ([clickType]). */
    @JvmStatic
    fun reportPromptClick(context: Context, reqReason: String?, versionName: String?, title: String?, clickType: String?) {
        base(context, "updatePromptClick", reqReason, versionName)
            .put("title", title ?: "")
            .put("clickType", clickType ?: "")
            .report()
    }

    /** The prompt closed through an action ([clickType]: download, install, quit later ...). */
    @JvmStatic
    fun reportPromptClose(context: Context, reqReason: String?, versionName: String?, title: String?, clickType: String?) {
        base(context, "updatePromptClose", reqReason, versionName)
            .put("title", title ?: "")
            .put("clickType", clickType ?: "")
            .report()
    }

    /** The update the prompt offered was installed: the prompt's last action ([clickType]) led to it. */
    @JvmStatic
    fun reportPromptAction(context: Context, reqReason: String?, versionName: String?, title: String?, clickType: String?) {
        base(context, "updatePromptAction", reqReason, versionName)
            .put("title", title ?: "")
            .put("clickType", clickType ?: "")
            .report()
    }

    /** The download finished after [duration] ms. */
    @JvmStatic
    fun reportDownloadDuration(context: Context, reqReason: String?, versionName: String?, duration: String?) {
        base(context, "updateDownloadDuration", reqReason, versionName)
            .put("duration", duration ?: "")
            .report()
    }

    /** The download or the install failed ([errorType]: "downloadFailure", "installFailure"). */
    @JvmStatic
    fun reportInstallError(
        context: Context,
        reqReason: String?,
        versionName: String?,
        title: String?,
        clickType: String?,
        errorType: String?
    ) {
        base(context, "updateInstallError", reqReason, versionName)
            .put("title", title ?: "")
            .put("clickType", clickType ?: "")
            .put("errorType", errorType ?: "")
            .report()
    }
}
