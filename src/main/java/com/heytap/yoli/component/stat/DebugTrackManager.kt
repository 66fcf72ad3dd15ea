/*
 * Builds and logs debug traces of the statistics page chain by walking TrackPage nodes from a
 * starting node up through each parent until the parent is null. Switch values are read from
 * PrefsHelper env flags once per key and then served from an in-memory map, which setSwitch also
 * keeps current. flushDebugTrack rebuilds a compact label string in the shared debugTrack buffer.
 * printTrack fills trackList with one line per node, logs the lines in reverse in debug builds
 * once it passes the root, then clears the list. printIfDebugEnabled reads the master switch and
 * the per-field switches to decide what printTrack includes.
 */
package com.heytap.yoli.component.stat

import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.stat.StatisticsPageTracker

object DebugTrackManager {
    const val DEBUG_TRACK_TAG = "DebugTrackPage"
    /**
     * Entries are added by setSwitch and on the first isSwitchOn read of a key, and are never
     * removed, so a pref changed without setSwitch is not seen after that first read.
     */
    private val switchCache: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Lines added by printTrack, ordered from the starting node up to the root; emptied when the
     * recursion ends.
     */
    var trackList = mutableListOf<String>()
    /**
     * Text of the node printTrack is adding; it is set to null right after it is added to
     * trackList and again when printing ends.
     */
    var lastTrackText: String? = null

    /**
     * 当前节点的 [pageId-moduleType] 标签，拼接后即清空
     */
    private var pendingLabel: String = ""

    /**
     * 全量拼接的调试轨迹
     */
    private val debugTrack: StringBuffer = StringBuffer()

    /**
     * 收集debug信息，逆推 TrackPage链表，向上收集，直到Null
     */
    private fun collectDebugTrack(page: StatisticsPageTracker.TrackPage?): String {
        // Past the root the buffer holds every label, starting node first; for A with root parent
        // B the result is "↑ [A-t][B-t]". The buffer is not cleared here, so callers must reset it
        // first, as flushDebugTrack does.
        if (page == null) {
            return debugTrack.toString()
        }

        pendingLabel = "[${page.pageId}-${page.moduleType}]"
        var parent: StatisticsPageTracker.TrackPage? = null

        // Every node except the root gets an arrow prefix, so the string reads as a climb toward
        // the root.
        if (page.parent != null) {
            debugTrack.append("↑ $pendingLabel")
            pendingLabel = ""
            parent = page.parent
        } else {
            debugTrack.append(pendingLabel)
            pendingLabel = ""
        }

        // Recursion depth equals the length of the chain.
        return collectDebugTrack(parent)

    }

    /**
     * 写入开关配置
     *
     * @param key 开关key
     * @param on 是否开启
     */
    fun setSwitch(key: String, on: Boolean) {
        // The cache is updated along with prefs, so later isSwitchOn calls return the new value
        // without reading prefs.
        switchCache[key] = on
        PrefsHelper.setEnvFlag(key, on)
    }

    /**
     * 读取调试开关配置项
     *
     * @param key 开关key
     * @return 是否开启
     */
    fun isSwitchOn(key: String): Boolean {
        // A known key answers from the cache; otherwise the pref value is loaded once and stored,
        // so later reads skip PrefsHelper.
        if(switchCache.containsKey(key)) {
            return switchCache[key] ?: false
        }else {
            switchCache[key] = PrefsHelper.isEnvFlag(key)
            return switchCache[key] ?: false
        }
    }

    /**
     * 清空后重新收集当前页面的调试轨迹
     */
    fun flushDebugTrack(): String {
        // Both the label and the shared buffer are reset first; without this, collectDebugTrack
        // would append the new chain after the previous one.
        pendingLabel = ""
        debugTrack.delete(0, debugTrack.length)
        return collectDebugTrack(StatisticsPageTracker.getLastTrackPage())
    }

    /**
     * 打印信息，构建其他字符串拼接
     */
    private fun buildExtrasString(
        page: StatisticsPageTracker.TrackPage,
        printPageConfigureId: Boolean = false,
        printPageValue: Boolean = false,
        printPageStrategy: Boolean = false,
        printModuleId: Boolean = false,
        printModuleTitle: Boolean = false,
        printModuleType: Boolean = false,
        printModulePos: Boolean = false,
        printModuleStrategy: Boolean = false,
        printTemplate: Boolean = false,
        printPosition: Boolean = false,
        printIssuedReason: Boolean = false,
        printAlgTransparent: Boolean = false,
        printContentStrategy: Boolean = false,
        printRaceStrategy: Boolean = false
    ): String {
        // Each enabled field is appended as ", name = value", so the result begins with a comma
        // and joins straight after the pageId in printTrack; with all flags off it is empty.
        val stringBuffer = StringBuffer()

        page.run {
            if (printPageConfigureId) {
                stringBuffer.append(", pageConfigureID = $pageConfigureId")
            }
            if (printPageValue) {
                stringBuffer.append(", pageValue = $pageValue")
            }
            if (printPageStrategy) {
                stringBuffer.append(", pageStrategyID = ${pageStrategyId ?: "null"}")
            }
            if (printModuleId) {
                stringBuffer.append(", moduleID = ${moduleId ?: "null"}")
            }
            if (printModuleTitle) {
                stringBuffer.append(", moduleTitle = $moduleTitle")
            }
            if (printModuleType) {
                stringBuffer.append(", moduleType = $moduleType")
            }
            if (printModulePos) {
                stringBuffer.append(", modulePos = $modulePos")
            }
            if (printModuleStrategy) {
                // The printed names differ from the fields read: moduleStrategyID comes from
                // packStrategyId, and below contentStrategyID and raceStrategyID come from
                // packStrategyPart and packStrategyTail.
                stringBuffer.append(", moduleStrategyID = ${packStrategyId ?: "null"}")
            }
            if (printTemplate) {
                stringBuffer.append(", templateID = $templateId")
            }
            if (printPosition) {
                stringBuffer.append(", position = $position")
            }
            if (printIssuedReason) {
                stringBuffer.append(", issuedReason = $issuedReason")
            }
            if (printAlgTransparent) {
                stringBuffer.append(", algTransparent = ${algTransparent ?: "null"}")
            }
            if (printContentStrategy) {
                stringBuffer.append(", contentStrategyID = ${packStrategyPart ?: "null"}")
            }
            if (printRaceStrategy) {
                stringBuffer.append(", raceStrategyID = ${packStrategyTail ?: "null"}")
            }
        }

        return stringBuffer.toString()
    }

    /**
     * 从当前节点向上收集轨迹，到达根节点后倒序打印并清空
     */
    @JvmOverloads
    fun printTrack(
        title: String? = "",
        page: StatisticsPageTracker.TrackPage?,
        printPageConfigureId: Boolean = false,
        printPageValue: Boolean = false,
        printPageStrategy: Boolean = false,
        printModuleId: Boolean = false,
        printModuleTitle: Boolean = false,
        printModuleType: Boolean = false,
        printModulePos: Boolean = false,
        printModuleStrategy: Boolean = false,
        printTemplate: Boolean = false,
        printPosition: Boolean = false,
        printIssuedReason: Boolean = false,
        printAlgTransparent: Boolean = false,
        printContentStrategy: Boolean = false,
        printRaceStrategy: Boolean = false,
    ) {
        // A null page ends the recursion. In debug builds the title banner is logged, then
        // trackList from last to first, so for A with root B the output is "[B]" followed by "↑
        // [A]". The list and lastTrackText are cleared in every build.
        if (page == null) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(DEBUG_TRACK_TAG, "========== $title ==========")
                for (index in trackList.size - 1 downTo 0) {
                    YoliLog.debug(DEBUG_TRACK_TAG, trackList[index])
                }
            }
            lastTrackText = null
            trackList.clear()
            return
        } else {
            var extras = buildExtrasString(
                page = page,
                printPageConfigureId = printPageConfigureId,
                printPageValue = printPageValue,
                printPageStrategy = printPageStrategy,
                printModuleId = printModuleId,
                printModuleTitle = printModuleTitle,
                printModuleType = printModuleType,
                printModulePos = printModulePos,
                printModuleStrategy = printModuleStrategy,
                printTemplate = printTemplate,
                printPosition = printPosition,
                printIssuedReason = printIssuedReason,
                printAlgTransparent = printAlgTransparent,
                printContentStrategy = printContentStrategy,
                printRaceStrategy = printRaceStrategy
            )

            // Example: pageId "p1" with only printModulePos set and modulePos 3 gives "[p1,
            // modulePos = 3]".
            lastTrackText = "[${page.pageId}$extras]"

            var parent: StatisticsPageTracker.TrackPage? = null
            // As in collectDebugTrack, every node except the root gets an arrow prefix.
            if (page.parent != null) {
                trackList.add("↑ $lastTrackText")
                lastTrackText = null
                parent = page.parent
            } else {
                trackList.add(lastTrackText!!)
                lastTrackText = null
            }
            // The same flags are passed to every ancestor, so each line shows the same fields; the
            // final call with a null parent prints and clears.
            printTrack(
                title = title,
                page = parent,
                printPageConfigureId = printPageConfigureId,
                printPageValue = printPageValue,
                printPageStrategy = printPageStrategy,
                printModuleId = printModuleId,
                printModuleTitle = printModuleTitle,
                printModuleType = printModuleType,
                printModulePos = printModulePos,
                printModuleStrategy = printModuleStrategy,
                printTemplate = printTemplate,
                printPosition = printPosition,
                printIssuedReason = printIssuedReason,
                printAlgTransparent = printAlgTransparent,
                printContentStrategy = printContentStrategy,
                printRaceStrategy = printRaceStrategy
            )
        }
    }

    /**
     * 根据总开关、单独开关看需要打印哪些内容
     */
    fun printIfDebugEnabled(key: String?) {
        // Nothing is logged unless the master switch is on. The per-field switches are read only
        // then, and each key is loaded from prefs into the cache on its first read.
        if (isSwitchOn("key_debug_track_page")) {
            printTrack(
                title = key,
                page = StatisticsPageTracker.getLastTrackPage(),
                printPageConfigureId = isSwitchOn("key_print_page_configure"),
                printPageValue = isSwitchOn("key_print_page_value"),
                printPageStrategy = isSwitchOn("key_print_page_strategy"),
                printModuleId = isSwitchOn("key_print_module_id"),
                printModuleTitle = isSwitchOn("key_print_module_title"),
                printModuleType = isSwitchOn("key_print_module_type"),
                printModulePos = isSwitchOn("key_print_module_pos"),
                printModuleStrategy = isSwitchOn("key_print_module_strategy"),
                printTemplate = isSwitchOn("key_print_template"),
                printPosition = isSwitchOn("key_print_position"),
                printIssuedReason = isSwitchOn("key_print_issued_reason"),
                printAlgTransparent = isSwitchOn("key_print_alg_transparent"),
                printContentStrategy = isSwitchOn("key_print_content_strategy"),
                printRaceStrategy = isSwitchOn("key_print_race_strategy")
            )
        }
    }
}
