package com.heytap.taskForBenefits.workflow.taskPanel.uistate

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult

/**
 * 将本模块 [TaskToUnlockEpisodePanelDownloadButtonState] 转换为通用模块的 [TaskResult]。
 */
fun TaskToUnlockEpisodePanelDownloadButtonState.toTaskResult(): TaskResult {
    // This when has no else, so it must cover every button state, and a new enum entry will not
    // compile until it is mapped here. Only UNLOCKED counts as SUCCESS, so even TASK_COMPLETED
    // still reports IN_PROGRESS.
    return when (this) {
        TaskToUnlockEpisodePanelDownloadButtonState.NOT_START -> TaskResult.NOT_START
        TaskToUnlockEpisodePanelDownloadButtonState.DOWNLOADING,
        TaskToUnlockEpisodePanelDownloadButtonState.PAUSE,
        TaskToUnlockEpisodePanelDownloadButtonState.OPEN_APP,
        TaskToUnlockEpisodePanelDownloadButtonState.TASK_COMPLETED_BUT_NOT_LOGIN,
        TaskToUnlockEpisodePanelDownloadButtonState.TASK_COMPLETED -> TaskResult.IN_PROGRESS
        TaskToUnlockEpisodePanelDownloadButtonState.UNLOCKED -> TaskResult.SUCCESS
    }
}


/**
 * 通过 [UnlockEpisodeTaskProgressEntity] 获取任务解锁集安装按钮状态。
 *
 * @param isLoggedIn 当前用户是否已登录，用于区分「任务完成但未登录」和「任务完成已登录」两种状态。
 */
fun UnlockEpisodeTaskProgressEntity.toDownloadButtonState(
    isLoggedIn: Boolean
): TaskToUnlockEpisodePanelDownloadButtonState {
    // An unlocked entity gives UNLOCKED whatever its per-item install states say.
    if (hasUnlocked) return TaskToUnlockEpisodePanelDownloadButtonState.UNLOCKED
    val states = installApkStates.taskListViewProgressStates
    return when {
        // all returns true on an empty list, so an entity with no install states lands here as
        // NOT_START.
        states.all { it == TaskListViewProgressStateType.NOT_STARTED }
            -> TaskToUnlockEpisodePanelDownloadButtonState.NOT_START

        states.all { it == TaskListViewProgressStateType.IN_PROGRESS }
            -> TaskToUnlockEpisodePanelDownloadButtonState.DOWNLOADING

        states.all { it == TaskListViewProgressStateType.PAUSED }
            -> TaskToUnlockEpisodePanelDownloadButtonState.PAUSE

        states.all { it == TaskListViewProgressStateType.DOWNLOADED }
            -> TaskToUnlockEpisodePanelDownloadButtonState.OPEN_APP

        // Every item FINISHED is the only case where login matters.
        states.all { it == TaskListViewProgressStateType.FINISHED } ->
            if (isLoggedIn) {
                TaskToUnlockEpisodePanelDownloadButtonState.TASK_COMPLETED
            } else {
                TaskToUnlockEpisodePanelDownloadButtonState.TASK_COMPLETED_BUT_NOT_LOGIN
            }

        // Mixed lists are ranked DOWNLOADED, then IN_PROGRESS, then PAUSED; for example
        // [DOWNLOADED, IN_PROGRESS] gives OPEN_APP.
        states.any { it == TaskListViewProgressStateType.DOWNLOADED }
            -> TaskToUnlockEpisodePanelDownloadButtonState.OPEN_APP

        // A mixed list with an active item, such as [IN_PROGRESS, NOT_STARTED], gives PAUSE, not
        // DOWNLOADING.
        states.any { it == TaskListViewProgressStateType.IN_PROGRESS }
            -> TaskToUnlockEpisodePanelDownloadButtonState.PAUSE

        // Any mix with none of DOWNLOADED, IN_PROGRESS or PAUSED, such as [FINISHED, NOT_STARTED],
        // falls to NOT_START.
        states.any { it == TaskListViewProgressStateType.PAUSED }
            -> TaskToUnlockEpisodePanelDownloadButtonState.PAUSE

        else -> TaskToUnlockEpisodePanelDownloadButtonState.NOT_START
    }
}
