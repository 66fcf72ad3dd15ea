/*
 * Builds analytics events for a panel that unlocks episodes through app download tasks. Each
 * public report function creates a new StatReporter2 and puts a fixed set of string fields, then
 * any extra entries from the caller. It then derives contentProvider from the playSource query
 * parameter of the deep URL and calls report with a shared first code and its own event id. No
 * state is kept between calls, so the functions can be called in any order. Private helpers turn
 * the download button state into the strings used for click action and mission progress.
 */
package com.heytap.taskForBenefits.domain.stat

import android.net.Uri

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListAdData
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.joinTaskNames
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodePanelDownloadButtonState
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.stat.constants.StatisticsValue.CybeBex.ActivationMode

/**
 * 任务解锁剧集埋点工具类
 */
object DalveTecEpisodeStatUtils {

    // ============================================================
    // 内部工具
    // ============================================================

    /**
     * 从 deepUrl 中解析 playSource 参数，填入 contentProvider 维度
     */
    private fun StatReporter2.putPlaySource(deepUrl: String?) {
        // A null or empty URL puts no contentProvider field at all, so reports built with the
        // default deepUrl of "" carry none.
        if (deepUrl.isNullOrEmpty()) return
        val playSource = Uri.parse(deepUrl).getQueryParameter(
            "playSource"
        )
        putValue("contentProvider", playSource)
    }

    /**
     * 下载按钮状态 -> clickAction
     */
    private fun resolveButtonAction(
        state: TaskToUnlockEpisodePanelDownloadButtonState,
        deepUrl: String?
    ): String {
        return when (state) {
            TaskToUnlockEpisodePanelDownloadButtonState.NOT_START ->
                "one_click_install"
            TaskToUnlockEpisodePanelDownloadButtonState.UNLOCKED ->
                "claim_rewards"
            TaskToUnlockEpisodePanelDownloadButtonState.DOWNLOADING ->
                "pause"
            TaskToUnlockEpisodePanelDownloadButtonState.PAUSE ->
                "continue"
            TaskToUnlockEpisodePanelDownloadButtonState.OPEN_APP ->
                "launch_$deepUrl"
            else -> ""
        }
    }

    /**
     * 下载按钮状态 -> missionProgress
     */
    private fun resolveMissionProgress(
        state: TaskToUnlockEpisodePanelDownloadButtonState
    ): String {
        // Only NOT_START and UNLOCKED have their own labels; DOWNLOADING, PAUSE, OPEN_APP and any
        // other state all report "in_progress".
        return when (state) {
            TaskToUnlockEpisodePanelDownloadButtonState.NOT_START ->
                "not_started"
            TaskToUnlockEpisodePanelDownloadButtonState.UNLOCKED ->
                "closed"
            else ->
                "in_progress"
        }
    }

    // ============================================================
    // 埋点上报
    // ============================================================

    /**
     * 任务剧集列表返回
     * eventId: 23081001
     */
    fun reportTaskEpisodeListReceive(
        strategyID: String,
        adLoaded: Int = 0,
        adInstalled: Int = 0,
        loadState: String,
        adType: String = "download_activation",
        deepUrl: String? = "",
        data: MutableMap<String, String>? = null
    ) {
        // A new reporter is made on each call, so fields put for an earlier event are not carried
        // into this one; the ad counts default to 0 and are sent as decimal strings.
        StatReporter2().apply {
            putValue("strategyID", strategyID)
            putValue("adType", adType)
            putValue("adLoaded", adLoaded.toString())
            putValue("adInstalled", adInstalled.toString())
            putValue("loadState", loadState)
            // orEmpty writes "" for a null deepUrl, while putPlaySource below still receives the
            // original value.
            putValue("deepUrl", deepUrl.orEmpty())
            putValue("taskType", "appDownload")
            // Caller entries are put after the fixed fields and before contentProvider, in the
            // map's iteration order.
            data?.forEach { (key, value) -> putValue(key, value) }
            // Runs last, so contentProvider is the final field put before report.
            putPlaySource(deepUrl)
        }.report(
            "10010",
            "23081001"
        )
    }

    /**
     * 任务面板展示
     * eventId: 23081002
     */
    fun reportTaskEpisodePanelShow(
        strategyID: String,
        activationMode: ActivationMode,
        taskState: TaskToUnlockEpisodePanelDownloadButtonState,
        taskListAdData: TaskListAdData,
        deepUrl: String?,
        data: MutableMap<String, String>? = null
    ) {
        StatReporter2().apply {
            putValue("strategyID", strategyID)
            putValue("activationMode", activationMode.value)
            // Uses the same state-to-progress mapping as the dismiss event, so both events label a
            // given state identically.
            putValue("missionProgress", resolveMissionProgress(taskState))
            // The task names come from the ad data through joinTaskNames rather than from the
            // button state.
            putValue("adTasks", taskListAdData.joinTaskNames())
            putValue("deepUrl", deepUrl.orEmpty())
            putValue("taskType", "appDownload")
            data?.forEach { (key, value) -> putValue(key, value) }
            putPlaySource(deepUrl)
        }.report(
            "10010",
            "23081002"
        )
    }

    /**
     * 任务面板点击事件
     * eventId: 23081004
     */
    fun reportTaskPanelClick(
        strategyID: String,
        activationMode: ActivationMode,
        clickPosition: String,
        clickAction: String,
        deepUrl: String? = "",
        data: MutableMap<String, String>? = null
    ) {
        StatReporter2().apply {
            putValue("strategyID", strategyID)
            putValue("activationMode", activationMode.value)
            putValue("clickPosition", clickPosition)
            // clickAction is taken exactly as the caller gives it; nothing here derives it from a
            // button state.
            putValue("clickAction", clickAction)
            putValue("deepUrl", deepUrl.orEmpty())
            putValue("taskType", "appDownload")
            data?.forEach { (key, value) -> putValue(key, value) }
            putPlaySource(deepUrl)
        }.report(
            "10010",
            "23081004"
        )
    }

    /**
     * 任务面板关闭事件
     * eventId: 23081005
     */
    fun reportTaskPanelDismiss(
        strategyID: String,
        activationMode: ActivationMode,
        taskState: TaskToUnlockEpisodePanelDownloadButtonState,
        taskListAdData: TaskListAdData,
        deepUrl: String?,
        data: MutableMap<String, String>? = null
    ) {
        StatReporter2().apply {
            // Only the dismiss event sets messageStyle; the state change event puts the same value
            // under moduleType instead.
            putValue("messageStyle", "task_get_video")
            putValue("strategyID", strategyID)
            putValue("activationMode", activationMode.value)
            putValue("missionProgress", resolveMissionProgress(taskState))
            putValue("adTasks", taskListAdData.joinTaskNames())
            putValue("deepUrl", deepUrl.orEmpty())
            putValue("taskType", "appDownload")
            data?.forEach { (key, value) -> putValue(key, value) }
            putPlaySource(deepUrl)
        }.report(
            "10010",
            "23081005"
        )
    }

    /**
     * 任务状态变化
     * eventId: 23081008
     */
    fun reportTaskStateChange(
        activityId: String,
        noTask: Int,
        taskName: String,
        statusBefore: String,
        statusAfter: String,
        activationMode: ActivationMode,
        deeplink: String = "",
        data: MutableMap<String, String>? = null
    ) {
        StatReporter2().apply {
            putValue("moduleType", "task_get_video")
            // activityId is written under the strategyID key, the same key the other events use
            // for their strategy id.
            putValue("strategyID", activityId)
            // noTask is sent as its decimal string, so 1 becomes "1".
            putValue("noTask", noTask.toString())
            putValue("taskName", taskName)
            putValue("statusBefore", statusBefore)
            putValue("statusAfter", statusAfter)
            putValue("activationMode", activationMode.value)
            // deeplink cannot be null here, so no orEmpty is needed; with its default of ""
            // putPlaySource adds no contentProvider.
            putValue("deepUrl", deeplink)
            putValue("taskType", "appDownload")
            data?.forEach { (key, value) -> putValue(key, value) }
            putPlaySource(deeplink)
        }.report(
            "10010",
            "23081008"
        )
    }
}
