package com.heytap.taskForBenefits.workflow.watchAdPanel

import android.view.View
import app.loading.ActionEvent
import app.loading.MessageEvent
import app.loading.NavigateEvent
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.domain.stat.WatchAdUnlockEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.AdLoadingType
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdToUnlockEpisodeDetail
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.toTaskResult

/**
 * Renders the panel from the view model's state: the page status while the task or its ad loads,
 * then the ad (bound again only when another ad arrives) and the task progress.
 */
internal suspend fun WatchAdToUnlockEpisodePanelViewModel.collectPanelState(panel: WatchAdToUnlockEpisodePanel) {
    var boundDetail: WatchAdToUnlockEpisodeDetail? = null
    uiState.collect { state ->
        val binding = panel.binding
        val loading = state.watchAdLoadingUiState
        binding.progressContainer.visibility =
            if (loading.loadingUiState.isPartlyLoad) View.VISIBLE else View.GONE
        val ready = loading.loadingUiState.loadingType == LoadingType.SUCCESS &&
            loading.adLoadingType == AdLoadingType.SUCCESS
        panel.setViewState(binding, ready)
        binding.pageStatusView.visibility = if (ready) View.GONE else View.VISIBLE
        when {
            loading.loadingUiState.loadingType == LoadingType.NETWORK_ERROR ||
                loading.adLoadingType == AdLoadingType.NETWORK_ERROR -> binding.pageStatusView.noNetWork()

            loading.loadingUiState.loadingType == LoadingType.SERVER_ERROR ||
                loading.adLoadingType == AdLoadingType.SERVER_ERROR -> binding.pageStatusView.loadFailure()

            !ready -> binding.pageStatusView.loadingMsg()
        }
        val detail = state.watchAdToUnlockEpisodeDetail
        if (ready && detail != boundDetail) {
            if (detail.watchAdBean != boundDetail?.watchAdBean) {
                binding.adView.removeAllViews()
                panel.bindAdView(state)
            }
            if (boundDetail == null) {
                // The panel's exposure is reported once, when its first ad shows.
                WatchAdUnlockEpisodeStatUtils.reportTaskEpisodePanelShow(
                    panel.container.activityId,
                    panel.container.activationMode,
                    detail.toTaskResult(),
                    detail.watchAdBean?.title,
                    taskCenterTaskItemEntity.deepLink,
                    taskCenterTaskItemEntity.statisticsMap
                )
            }
            boundDetail = detail
            panel.bindTaskView(state)
        }
    }
}

/**
 * A claim after the ad page was opened is announced when the panel resumes; a direct claim is
 * announced at once and closes the panel; a failed claim only shows a toast.
 */
internal suspend fun WatchAdToUnlockEpisodePanelViewModel.collectEvents(panel: WatchAdToUnlockEpisodePanel) {
    events.collect { event ->
        when (event) {
            is ActionEvent -> if (event.key == WatchAdToUnlockEpisodePanelViewModel.DIRECT_CLAIM_BENEFIT_SUCCESS_KEY) {
                ToastUtils.showToast(panel.context, panel.getString(R.string.campaign_to_unlock_episode_toast), false)
                (panel.parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
            } else {
                panel.isSuccessUnlockEpisode = true
            }

            is NavigateEvent ->
                ToastUtils.showToast(panel.context, panel.getString(R.string.task_to_unlock_episode_claim_failed), false)

            is MessageEvent -> ToastUtils.showToast(panel.context, event.message, false)

            else -> {}
        }
    }
}
