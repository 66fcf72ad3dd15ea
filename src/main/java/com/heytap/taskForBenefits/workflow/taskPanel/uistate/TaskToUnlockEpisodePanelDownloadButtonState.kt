/*
 * Maps each stage of the download-to-unlock task in the panel to a button label and a click
 * action. Each action except UNLOCKED receives the panel and does its step on the task list, view
 * model or login service. It then reports the click with the container's activity id and mode,
 * plus the task's deep link and statistics map. Each state reports with its own button-action
 * string. UNLOCKED has a label but does nothing when clicked.
 */
package com.heytap.taskForBenefits.workflow.taskPanel.uistate

import com.heytap.taskForBenefits.R
import androidx.annotation.StringRes
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.taskForBenefits.domain.stat.DalveTecEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.taskPanel.ui.TaskToUnlockEpisodePanel
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.service.ServiceRouter

/**
 * text is a string resource id used for the label. buttonAction runs on click and receives the
 * panel that owns the button.
 */
enum class TaskToUnlockEpisodePanelDownloadButtonState(
    @StringRes val text: Int,
    val buttonAction: (TaskToUnlockEpisodePanel) -> Unit
) {
    /**
     * With no network a toast is shown, but the item states are still synced and the click is
     * still reported.
     */
    NOT_START(R.string.task_to_unlock_episode_download_item_button_download, {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(it.requireContext(), R.string.no_available_network, false)
        }
        it.binding.taskList.syncItemStates()
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "one_click_install", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    /**
     * In this state the label is the pause text. Clicking refreshes the list items instead of
     * syncing states the way NOT_START and PAUSE do.
     */
    DOWNLOADING(R.string.task_to_unlock_episode_download_item_button_pause, {
        it.binding.taskList.refreshItems()
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "pause", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    /**
     * 中途暂停 继续下载会走
     */
    PAUSE(R.string.task_to_unlock_episode_download_item_button_continue, {
        it.binding.taskList.syncItemStates()
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "continue", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    OPEN_APP(R.string.task_to_unlock_episode_download_item_button_open, {
        // The cast assumes uiState currently holds a TaskToUnlockEpisodePanelUiState. Any other
        // value, including null, throws ClassCastException. The detail's openingApkName is passed
        // to the list.
        it.binding.taskList.updateAppInfo((it.viewModel.uiState.value as TaskToUnlockEpisodePanelUiState).taskToUnlockEpisodeDetail.openingApkName)
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "access", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    TASK_COMPLETED(R.string.task_to_unlock_episode_download_item_complete,{
        it.viewModel.claimBenefits()
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "claim_rewards", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    TASK_COMPLETED_BUT_NOT_LOGIN(R.string.task_to_unlock_episode_download_item_complete_but_not_login,{
        // Goes through the login service with the current activity. Unlike TASK_COMPLETED, this
        // state does not call claimBenefits.
        ServiceRouter.getService(IUniformLoginService::class.java).isLoginRequired(it.requireActivity())
        DalveTecEpisodeStatUtils.reportTaskPanelClick(it.container.activityId, it.container.activationMode, "button", "other", it.viewModel.taskCenterTaskItemEntity.deepLink, it.viewModel.taskCenterTaskItemEntity.statisticsMap)
    }),

    UNLOCKED(R.string.unlocked,{  })
}
