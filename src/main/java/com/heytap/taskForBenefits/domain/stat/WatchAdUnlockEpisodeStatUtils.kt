/*
 * Reports the show, click and dismiss events of the short-drama ad-unlock task panel. Each
 * function fills a fresh StatReporter2 with the strategy id, the activation mode, the deep link
 * and a fixed taskType, then adds its own fields and the caller's extras. It then calls the
 * private addContentProvider extension to append the deep link's playSource, and reports under its
 * own event id.
 */
package com.heytap.taskForBenefits.domain.stat

import android.net.Uri
import campaign.vip.toStatusText
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.stat.constants.StatisticsValue.CybeBex.ActivationMode

/**
 * 通过广告解锁集数-统计工具类
 */
object WatchAdUnlockEpisodeStatUtils {


    /**
     * 添加内容分发方
     */
    private fun StatReporter2.addContentProvider(deepUrl: String?) {
        // A null or empty link adds nothing, so contentProvider is absent from such events.
        if (deepUrl.isNullOrEmpty()) return
        val uri = Uri.parse(deepUrl)
        put("contentProvider", uri.getQueryParameter("playSource"))
    }

    /**
     * 短剧-任务页-任务浮窗曝光
     */
    fun reportTaskEpisodePanelShow(
        strategyId: String, activationMode: ActivationMode, taskState: TaskResult,
        adTasks: String? = "",
        deepUrl: String?, other: Map<String, String>? = null
    ) {
        StatReporter2().let {
            it.put("strategyID", strategyId)
            it.put("activationMode", activationMode.value)
            it.put("missionProgress", taskState.toStatusText())
            it.put("adTasks", adTasks)
            // Null is sent as an empty string, yet addContentProvider still receives the original
            // value and skips it.
            it.put("deepUrl", deepUrl ?: "")
            it.put(
                "taskType",
                "adClick"
            )
            // Extras are put after the fixed keys, so a repeated key reaches put a second time.
            other?.forEach { o -> it.put(o.key, o.value) }
            it.addContentProvider(deepUrl)
            it.report("10010", "23081002")
        }
    }

    /**
     * 短剧-任务页-任务浮窗点击
     */
    fun reportTaskPanelClick(
        strategyId: String, activationMode: ActivationMode,
        clickPosition: String, clickAction: String,
        deepUrl: String? = "",
        other: Map<String, String>? = null
    ) {
        StatReporter2().let {
            it.put("strategyID", strategyId)
            it.put("activationMode", activationMode.value)
            // Click events carry position and action instead of mission progress and adTasks.
            it.put("clickPosition", clickPosition)
            it.put("clickAction", clickAction)
            it.put("deepUrl", deepUrl ?: "")
            it.put(
                "taskType",
                "adClick"
            )
            other?.forEach { o -> it.put(o.key, o.value) }
            it.addContentProvider(deepUrl)
            it.report("10010", "23081004")
        }
    }

    /**
     * 短剧-任务页-任务浮窗关闭
     */
    fun reportTaskPanelDismiss(
        strategyId: String, activationMode: ActivationMode, taskState: TaskResult,
        adTasks: String? = "",
        deepUrl: String?, other: Map<String, String>? = null
    ) {
        StatReporter2().let {
            it.put("strategyID", strategyId)
            it.put("activationMode", activationMode.value)
            it.put("missionProgress", taskState.toStatusText())
            it.put("adTasks", adTasks)
            it.put("deepUrl", deepUrl ?: "")
            it.put(
                "taskType",
                "adClick"
            )
            other?.forEach { o -> it.put(o.key, o.value) }
            it.addContentProvider(deepUrl)
            it.report("10010", "23081005")
        }
    }

}
