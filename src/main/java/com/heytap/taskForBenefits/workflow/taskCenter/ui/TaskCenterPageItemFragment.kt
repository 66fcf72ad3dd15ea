package com.heytap.taskForBenefits.workflow.taskCenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import adapteritem.ItemContext
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FragmentTaskCenterPageItemBinding
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.workflow.taskCenter.TaskCenterViewModel
import com.heytap.taskForBenefits.workflow.taskCenter.ui.adapter.TaskCenterAdapter
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import kotlinx.coroutines.launch
import taskcenter.TaskCenterItem
import taskcenter.TaskCenterUiState

/**
 * One tab of the task center: the unlocking tasks and recommendations, or the unlocked tasks, of
 * the activity's shared [TaskCenterViewModel].
 */
class TaskCenterPageItemFragment : Fragment() {

    companion object {
        fun newInstance(pageType: TaskCenterPageType): TaskCenterPageItemFragment =
            TaskCenterPageItemFragment().apply {
                arguments = Bundle().apply { putString(TaskCenterFragmentKeys.typeKey, pageType.name) }
            }
    }

    private val viewModel: TaskCenterViewModel by activityViewModels { TaskCenterViewModel.factory }

    private var binding: FragmentTaskCenterPageItemBinding? = null

    private val pageType: TaskCenterPageType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(TaskCenterFragmentKeys.typeKey)?.let { TaskCenterPageType.valueOf(it) }
            ?: TaskCenterPageType.IN_PROGRESS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTaskCenterPageItemBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val adapter = TaskCenterAdapter(ItemContext(this))
        binding.rvTaskCenter.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTaskCenter.adapter = adapter
        binding.pageStatusView.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            override fun onClick(view: View, retryTriggerFlag: Boolean) {
                viewModel.refresh()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    showLoadingState(binding, state.loadingUiState.loadingType)
                    adapter.submitList(toItems(state))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showLoadingState(binding: FragmentTaskCenterPageItemBinding, type: LoadingType) {
        binding.pageStatusView.visibility = View.VISIBLE
        when (type) {
            LoadingType.LOADING -> binding.pageStatusView.loadingMsg()
            LoadingType.NETWORK_ERROR -> binding.pageStatusView.noNetWork()
            LoadingType.SERVER_ERROR, LoadingType.UNKNOWN_ERROR -> binding.pageStatusView.loadFailure()
            else -> binding.pageStatusView.visibility = View.GONE
        }
    }

    /** The sections this tab shows; an empty task list shows the no-data section in its place. */
    private fun toItems(state: TaskCenterUiState): List<TaskCenterItem> {
        if (state.loadingUiState.loadingType != LoadingType.SUCCESS &&
            state.loadingUiState.loadingType != LoadingType.NO_DATA
        ) {
            return emptyList()
        }
        val entity = state.taskCenterEntity
        val items = mutableListOf<TaskCenterItem>()
        when (pageType) {
            TaskCenterPageType.IN_PROGRESS -> {
                if (entity.unlockEpisodeTaskEntities.isEmpty()) {
                    items += noDataItem(R.string.task_center_no_unlocking_task)
                } else {
                    items += TaskCenterItem.UnlockingEpisodeItem(entity.unlockEpisodeTaskEntities)
                }
                if (entity.taskCenterRecommendationEntities.isNotEmpty()) {
                    items += TaskCenterItem.RecommendItem(entity.taskCenterRecommendationEntities)
                }
            }

            TaskCenterPageType.UNLOCKED -> {
                if (entity.completedUnlockEpisodeTaskEntities.isEmpty()) {
                    items += noDataItem(R.string.task_center_no_unlocked_task)
                } else {
                    items += TaskCenterItem.UnlockedEpisodeItem(entity.completedUnlockEpisodeTaskEntities)
                }
            }
        }
        return items
    }

    private fun noDataItem(messageRes: Int) = TaskCenterItem.MissUnlockedEpisodeItem(
        ResourceUtils.getString(messageRes),
        R.raw.oversea_component_lottie_empty_content_day_mode
    )
}
