/*
 * Sends danmaku analytics events through ModelStat, one public method per event code. Every method
 * except reportSdkError starts from buildBaseStat, which creates a stat for the app context,
 * stamps the shared event group and page id and copies in the caller's common dimensions. The
 * method then sets its event id, adds its own fields and calls report(). The common-dimension
 * lambda is invoked once per report inside buildBaseStat, so each event carries the values current
 * at that moment. The object holds no mutable state, so its methods can be called in any order.
 */
package app.danmaku.stat

import app.AppContextHolder
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import java.util.Locale

/**
 * Danmaku statistics reporter — wraps all ModelStat report calls.
 *
 * Each method corresponds to one stat event code.  Extra dimensions are
 * provided by the [danMuCommonStat] lambda.
 */
object DanmakuStatReporter {

    // ── Stat and event codes ───────────────────────────────────────────
    private const val STAT_ID_PRIMARY    = "100004"
    private const val STAT_ID_SECONDARY  = "10011"
    /**
     * Event group used only by reportSdkError, where it is paired with EVENT_CODE_ERROR.
     */
    private const val STAT_ID_ERROR      = "99999"

    private const val EVENT_CODE_DANMU_STATE       = "20190101"
    private const val EVENT_CODE_DANMU_STATE_CHANGE = "20190102"
    private const val EVENT_CODE_PLAY_SCENE         = "20190103"
    private const val EVENT_CODE_PLAY_RESULT        = "20190104"
    private const val EVENT_CODE_CLOSE              = "20190105"
    private const val EVENT_CODE_STYLE              = "20190106"
    private const val EVENT_CODE_SEND               = "20190107"
    private const val EVENT_CODE_REPORT             = "20190108"
    private const val EVENT_CODE_RENDER             = "20190109"
    private const val EVENT_CODE_ERROR              = "20181007"

    // ── Scene constants ────────────────────────────────────────────────
    const val SCENE_DETAIL_PORTRAIT  = "detail_portrait"
    const val SCENE_DETAIL_LANDSCAPE = "lv_detail_langscape"

    // ── Reason constants ───────────────────────────────────────────────
    const val REASON_NETWORK    = "network"
    const val REASON_LOGIN      = "login"
    const val REASON_CHILDREN   = "children"
    const val REASON_NO_INPUT   = "noInput"
    const val REASON_OVER_NUMBER = "overNumber"
    const val REASON_OTHER      = "other"

    // ── Internal helper ────────────────────────────────────────────────

    private fun buildBaseStat(danMuCommonStat: () -> Map<String, String?>): ModelStat {
        // Group and page ids are fixed here. The caller's map goes in before any event-specific
        // keys, which each public method adds after this returns.
        val stat = ModelStat.create(AppContextHolder.getInstance().getContext())
        stat.setEventGroup(STAT_ID_SECONDARY)
        stat.setPageId(STAT_ID_PRIMARY)
        // The lambda runs exactly once per report. If it throws, the exception escapes before
        // report() is reached, so that event is not sent.
        stat.putAll(danMuCommonStat())
        return stat
    }

    // ── Public report methods ──────────────────────────────────────────

    fun reportDanmuSend(
        danmuID: String,
        danmuContent: String,
        danMuCommonStat: () -> Map<String, String?>
    ) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_SEND)
            put("danmuID", danmuID)
            put("danmuContent", danmuContent)
            report()
        }
    }

    fun reportDanmuRender(
        renderNumber: Int, getNumber: Int, playTime: Long,
        danMuCommonStat: () -> Map<String, String?>
    ) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_RENDER)
            putInt("danmuRenderNumber", renderNumber)
            putInt("danmuGetNumber", getNumber)
            putLong("playTime", playTime)
            report()
        }
    }

    fun reportDanmuReport(
        result: Boolean,
        reportReasonList: String?,
        failReason: String?,
        danmuID: String,
        danmuContent: String,
        danMuCommonStat: () -> Map<String, String?>
    ) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_REPORT)
            // The boolean outcome is sent as 1 for success and 0 for failure. The reason list and
            // fail reason may be null and are passed through unchanged.
            putInt("result", if (result) 1 else 0)
            put("reportReasonList", reportReasonList)
            put("failReason", failReason)
            put("danmuID", danmuID)
            put("danmuContent", danmuContent)
            report()
        }
    }

    /**
     * Bypasses buildBaseStat, so this event has no page id and no common dimensions. It carries
     * only the SDK version, error code and message under the error event group.
     */
    fun reportSdkError(version: String, errorCode: Int, errorMsg: String) {
        ModelStat.create(AppContextHolder.getInstance().getContext()).apply {
            setEventGroup(STAT_ID_ERROR)
            setEventId(EVENT_CODE_ERROR)
            put("danmaku_sdk_version", version)
            putInt("error_code", errorCode)
            put("error_message", errorMsg)
            report()
        }
    }

    /**
     * Carries nothing beyond the common dimensions and the close event id.
     */
    fun reportDanmuClose(danMuCommonStat: () -> Map<String, String?>) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_CLOSE)
            report()
        }
    }

    fun reportDanmuStyle(
        opacity: Int, area: Int, speed: Int, size: Int,
        danMuCommonStat: () -> Map<String, String?>
    ) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_STYLE)
            putInt("danmuOpacity", opacity)
            putInt("danmuArea", area)
            putInt("danmuSpead", speed)
            putInt("danmuSize", size)
            report()
        }
    }

    fun reportPlayScene(playScene: String, danMuCommonStat: () -> Map<String, String?>) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_PLAY_SCENE)
            put("playScene", playScene)
            report()
        }
    }

    fun reportPlayResult(
        result: Boolean,
        failReason: String?,
        danmuID: String?,
        danmuContent: String?,
        watchTime: Long,
        duration: Long,
        playScene: String,
        isCopy: Boolean,
        copyDanmuID: String?,
        danMuCommonStat: () -> Map<String, String?>
    ) {
        // Watch rate is a percentage with two decimals. For example, watchTime 30000 and duration
        // 120000 give 30000*100/120000 = 25.0, sent as "25.00". Locale.US keeps the decimal
        // separator a period whatever the device locale is. A zero duration short-circuits to "0",
        // because the float division would otherwise produce NaN or Infinity.
        val watchRate = if (duration == 0L) "0"
            else String.format(Locale.US, "%.2f", (watchTime * 1.0f * 100 / duration))

        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_PLAY_RESULT)
            putInt("result", if (result) 1 else 0)
            // A null fail reason, id or content becomes an empty string, while copyDanmuID below
            // is passed as given, null included.
            put("failReason", failReason ?: "")
            put("danmuID", danmuID ?: "")
            put("danmuContent", danmuContent ?: "")
            put("playScene", playScene)
            put("watchRate", watchRate)
            // isCopy goes out as a boolean field, unlike result above, which is converted to an
            // int.
            putBoolean("isCopy", isCopy)
            put("copyDanmuID", copyDanmuID)
            report()
        }
    }

    /**
     * Same payload as reportDanmuState, but under the state-change event code.
     */
    fun reportDanmuStateChange(state: Int, danMuCommonStat: () -> Map<String, String?>) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_DANMU_STATE_CHANGE)
            putInt("state", state)
            report()
        }
    }

    fun reportDanmuState(state: Int, danMuCommonStat: () -> Map<String, String?>) {
        buildBaseStat(danMuCommonStat).apply {
            setEventId(EVENT_CODE_DANMU_STATE)
            putInt("state", state)
            report()
        }
    }
}
