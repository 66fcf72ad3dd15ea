/*
 * Ties each state of the ad panel's bottom button to its text and to the action run when it is
 * tapped. The action receives the panel itself, so it can reach the panel's view model or
 * activity.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

import com.heytap.taskForBenefits.R
import androidx.annotation.StringRes
import com.heytap.taskForBenefits.workflow.watchAdPanel.WatchAdToUnlockEpisodePanel
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import app.service.ServiceRouter

//观看广告的弹窗所处的状态
enum class BottomViewState(
    @StringRes val text: Int ,
    val buttonAction: (WatchAdToUnlockEpisodePanel) -> Unit
) {
    /**
     * Opens the ad detail page before updating task progress. The CUSTOM_AD state below does the
     * same and differs only in its text.
     */
    SINGLE_AD(
        R.string.task_for_benefits_ad_watch_ad,
        {
            it.onJumpToAdDetailPage()
            it.viewModel.updateTaskProgress()
        }
    ),
    CUSTOM_AD(R.string.task_for_benefits_ad_watch_custom_ad,
        {
            it.onJumpToAdDetailPage()
            it.viewModel.updateTaskProgress()
        }
    ),

    TASK_COMPLETED(R.string.task_for_benefits_btn_complete_task,  { it.viewModel.claimBenefits(true) }),
    /**
     * Does not claim benefits here; it only calls the login service with the panel's activity.
     */
    TASK_COMPLETED_BUT_NOT_LOGIN(R.string.task_for_benefits_touch_to_login,                                                        {
        ServiceRouter.getService(IUniformLoginService::class.java).isLoginRequired(it.requireActivity())
    }),

    /**
     * Tapping does nothing once the episode is unlocked.
     */
    UNLOCKED(R.string.task_for_benefits_already_unlock,    { _ -> }),

}
