package com.heytap.taskForBenefits.workflow.taskPanel.uistate

import app.loading.LoadingUiState

/**
 * 任务解锁集页面 UI 状态
 */
data class TaskToUnlockEpisodePanelUiState(
    val loadingUiState: LoadingUiState = LoadingUiState(),
    val taskToUnlockEpisodeDetail: TaskToUnlockEpisodeDetail = TaskToUnlockEpisodeDetail()
)
