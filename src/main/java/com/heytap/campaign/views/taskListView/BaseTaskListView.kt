/*
 * Abstract frame layout that inflates the task-list layout into itself on construction. Subclasses
 * fill it and report per-task progress states through the callback passed to bindTaskList.
 */
package com.heytap.campaign.views.taskListView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.heytap.longvideo.yolicampaign.databinding.FilmTaskForBenefitAdListViewBinding
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListAdData
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.workflow.taskPanel.ui.TaskToUnlockEpisodePanel

abstract class BaseTaskListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var _binding: FilmTaskForBenefitAdListViewBinding? = null
    /**
     * Non-null once the init block has run; the getter throws a NullPointerException if _binding
     * is ever null.
     */
    val binding get() : FilmTaskForBenefitAdListViewBinding = _binding!!

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Inflated without a parent and then added as the only child of this layout.
        _binding = FilmTaskForBenefitAdListViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    abstract fun onTaskIdUpdated(taskId: String)
    abstract fun bindTaskList(
        taskListAdData: TaskListAdData,
        panel: TaskToUnlockEpisodePanel,
        block: (List<TaskListViewProgressStateType>) -> Unit
    )
}
