package com.heytap.taskForBenefits.workflow.taskPanel.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.loading.ActionEvent
import app.loading.NavigateEvent
import app.task.unlock.TaskDetailSession
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.campaign.CampaignEntrance
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FragmentTaskToUnlockEpisodePanelBinding
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.stat.DalveTecEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.taskPanel.TaskToUnlockEpisodePanelViewModel
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodePanelUiState
import com.heytap.yoli.component.stat.constants.StatisticsValue
import com.heytap.yoli.component.view.STPageStatusView
import kotlinx.coroutines.launch

/**
 * 安装应用解锁分集弹层: the apps to install, the task rule and one button whose text and action
 * follow the task's [com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodePanelDownloadButtonState].
 */
class TaskToUnlockEpisodePanel : COUIPanelFragment() {

    companion object {
        private const val TAG = "TaskToUnlockEpisodePanel"
        private const val ACTIVITY_ID_KEY = "$TAG.ACTIVITY_ID_KEY"
        private const val SID_KEY = "$TAG.SID_KEY"
        private const val VID_KEY = "$TAG.VID_KEY"
        private const val TASK_CENTER_TASK_ITEM_ENTITY_KEY = "$TAG.TASK_CENTER_TASK_ITEM_ENTITY_KEY"
        private const val ACTIVATION_MODE_KEY = "$TAG.ACTIVATION_MODE_KEY"

        /** Set once the user has confirmed the pause dialog; later pauses skip the dialog. */
        private var unlockConfirmed = false

        fun setUnlockConfirmed(confirmed: Boolean) {
            unlockConfirmed = confirmed
        }

        fun shouldSkipPauseDialog(): Boolean = unlockConfirmed

        fun newInstance(
            activityId: String,
            sid: String,
            vid: String,
            taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
            activationMode: StatisticsValue.CybeBex.ActivationMode,
        ): TaskToUnlockEpisodePanel = TaskToUnlockEpisodePanel().apply {
            arguments = Bundle().apply {
                putString(ACTIVITY_ID_KEY, activityId)
                putString(SID_KEY, sid)
                putString(VID_KEY, vid)
                putString(TASK_CENTER_TASK_ITEM_ENTITY_KEY, JsonUnified.toJson(taskCenterTaskItemEntity))
                putString(ACTIVATION_MODE_KEY, activationMode.value)
            }
        }
    }

    /** The session is shared through the campaign container, like the watch-ad panel's. */
    val container: TaskDetailSession by lazy(LazyThreadSafetyMode.NONE) {
        val factory = CampaignEntrance.instance.campaignContainer
        factory.detailSession ?: TaskDetailSession(
            factory.getSharedContainer(),
            arguments?.getString(ACTIVITY_ID_KEY) ?: "",
            arguments?.getString(VID_KEY) ?: "",
            arguments?.getString(SID_KEY) ?: "",
            StatisticsValue.CybeBex.ActivationMode.fromValue(arguments?.getString(ACTIVATION_MODE_KEY) ?: "")
        ).also { factory.detailSession = it }
    }

    internal val viewModel: TaskToUnlockEpisodePanelViewModel by viewModels {
        TaskToUnlockEpisodePanelViewModel.getFactory(
            container,
            container.activityId,
            container.sid,
            container.vid,
            JsonUnified.fromJson(
                arguments?.getString(TASK_CENTER_TASK_ITEM_ENTITY_KEY),
                TaskCenterTaskItemEntity::class.java
            )!!
        )
    }

    /** The panel's exposure is reported once, when its task first shows. */
    private var showReported = false

    val binding: FragmentTaskToUnlockEpisodePanelBinding by lazy {
        FragmentTaskToUnlockEpisodePanelBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, viewBundle: Bundle?): View =
        binding.root

    override fun initView(view: View?) {
        binding.testClaimBenefit.visibility = View.GONE
        binding.toolClose.setOnClickListener {
            (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
        }
        binding.pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, retryTriggerFlag: Boolean) {
                if (retryTriggerFlag) {
                    viewModel.retry()
                } else {
                    viewModel.updateUiState(LoadingType.NETWORK_ERROR)
                }
            }
        }, true)
        binding.bottomBtn.setOnClickListener {
            viewModel.uiState.value.taskToUnlockEpisodeDetail.downloadButtonState.buttonAction.invoke(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is ActionEvent -> {
                            ToastUtils.showToast(context, getString(R.string.campaign_to_unlock_episode_toast), false)
                            (parentFragment as? COUIBottomSheetDialogFragment)?.dismiss()
                        }

                        is NavigateEvent ->
                            ToastUtils.showToast(context, getString(R.string.task_to_unlock_episode_claim_failed), false)

                        else -> {}
                    }
                }
            }
        }
    }

    private fun render(uiState: TaskToUnlockEpisodePanelUiState) {
        val loading = uiState.loadingUiState
        binding.progressContainer.visibility = if (loading.isPartlyLoad) View.VISIBLE else View.GONE
        val contentVisible = loading.loadingType == LoadingType.SUCCESS
        binding.pageStatusView.visibility = if (contentVisible) View.GONE else View.VISIBLE
        binding.taskContainer.visibility = if (contentVisible) View.VISIBLE else View.GONE
        binding.bottomBtn.visibility = if (contentVisible) View.VISIBLE else View.GONE
        when (loading.loadingType) {
            LoadingType.LOADING, LoadingType.NONE -> binding.pageStatusView.loadingMsg()
            LoadingType.NETWORK_ERROR -> binding.pageStatusView.noNetWork()
            LoadingType.SERVER_ERROR, LoadingType.UNKNOWN_ERROR -> binding.pageStatusView.loadFailure()
            LoadingType.NO_DATA -> binding.pageStatusView.noData()
            LoadingType.SUCCESS -> Unit
        }
        if (!contentVisible) return
        val detail = uiState.taskToUnlockEpisodeDetail
        binding.toolTitle.text = viewModel.taskCenterTaskItemEntity.title
        binding.topDesText.text = detail.getExpireDateText().let {
            if (it.isEmpty()) "" else getString(R.string.task_to_unlock_episode_valid_until, it)
        }
        binding.taskRule.text = detail.formatTaskRules()
        binding.bottomBtn.setText(detail.downloadButtonState.text)
        binding.taskList.bindTaskList(detail.taskListAdData, this) { states ->
            viewModel.updateTaskProcess(states)
        }
        if (!showReported) {
            showReported = true
            DalveTecEpisodeStatUtils.reportTaskEpisodePanelShow(
                container.activityId,
                container.activationMode,
                detail.downloadButtonState,
                detail.taskListAdData,
                viewModel.taskCenterTaskItemEntity.deepLink,
                viewModel.taskCenterTaskItemEntity.statisticsMap
            )
        }
    }

    /**
     * Shows this panel as the only content of a bottom sheet. Dismissing it reports the task state
     * and clears the shared session, so the next panel starts a fresh one.
     */
    fun show(
        fragmentManager: FragmentManager,
        tag: String,
        onPanelDismiss: () -> Unit,
    ): COUIBottomSheetDialogFragment {
        val sheet = COUIBottomSheetDialogFragment()
        sheet.setDraggable(false)
        sheet.setMainPanelFragment(this)
        sheet.show(fragmentManager, tag)
        sheet.setOnDismissListener {
            CampaignEntrance.instance.campaignContainer.detailSession = null
            UnlockConfirmDialog.dismiss()
            onPanelDismiss.invoke()
            val detail = viewModel.uiState.value.taskToUnlockEpisodeDetail
            DalveTecEpisodeStatUtils.reportTaskPanelDismiss(
                container.activityId,
                container.activationMode,
                detail.downloadButtonState,
                detail.taskListAdData,
                viewModel.taskCenterTaskItemEntity.deepLink,
                viewModel.taskCenterTaskItemEntity.statisticsMap
            )
        }
        return sheet
    }
}
