/*
 * Builds one download-task row per task in a TaskListAdData and keeps a parallel list of progress
 * states. bindTaskList runs once: it reads panel fields and reconciles the stored states with the
 * market download manager unless every stored state is NOT_STARTED. It reports the reconciled
 * states through the callback and then creates the rows. Row state changes update progressStates
 * and pass a new list to the same callback, while updateAppInfo, refreshItems and syncItemStates
 * drive the existing rows from outside.
 */
package com.heytap.campaign.views.taskListView

import android.content.Context
import android.util.AttributeSet
import com.heytap.campaign.views.TaskListItemView.DownloadTypeTaskListItemView
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListAdData
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.allNotStarted
import com.heytap.taskForBenefits.workflow.taskPanel.ui.TaskToUnlockEpisodePanel
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.stat.constants.StatisticsValue

class DownloadTypeTaskListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BaseTaskListView(context, attrs) {
    /**
     * Filled in task order, so a row's index here equals its task index; a non-empty list marks
     * the view as already bound.
     */
    private var itemViews: MutableList<DownloadTypeTaskListItemView> = arrayListOf()
    /**
     * True when every stored state was NOT_STARTED; the states are then used unchanged and rows
     * are bound without highlight.
     */
    private var statesCached: Boolean = false
    /**
     * Indexed like data.tasks; rows overwrite entries as their state changes, except entries
     * already FINISHED.
     */
    private val progressStates: MutableList<TaskListViewProgressStateType> = arrayListOf()
    var activityId: String = ""
    var statisticsMap: HashMap<String, String>? = null
    var activationMode: StatisticsValue.CybeBex.ActivationMode =
        StatisticsValue.CybeBex.ActivationMode.DP_CLICK
    var deeplink: String = ""

    private fun initProgressStates(
        data: TaskListAdData,
        panel: TaskToUnlockEpisodePanel
    ) {
        activityId = panel.container.activityId
        statisticsMap = panel.viewModel.taskCenterTaskItemEntity.statisticsMap
        activationMode = panel.container.activationMode
        deeplink = panel.viewModel.taskCenterTaskItemEntity.deepLink
        // Example: stored [FINISHED, IN_PROGRESS] with the market reporting PAUSED for the second
        // package gives [FINISHED, PAUSED]; a null query counts as UNINITIALIZED and gives
        // NOT_STARTED.
        this.statesCached = data.taskListViewProgressStates.allNotStarted()

        if (statesCached) {
            progressStates += data.taskListViewProgressStates
        } else {
            progressStates += data.taskListViewProgressStates.mapIndexed { i, taskListViewProgressStateType ->
                if (taskListViewProgressStateType
                    != TaskListViewProgressStateType.FINISHED
                ) {
                    // States and tasks share indices, so the task list must be at least as long as
                    // the state list or this throws.
                    val taskListBean = data.tasks[i]
                    when (MarketDownloadManager.queryState(taskListBean.app.pkgName)?.status
                        ?: DownStatus.UNINITIALIZED) {
                        DownStatus.UNINITIALIZED -> TaskListViewProgressStateType.NOT_STARTED
                        DownStatus.WAITING,
                        DownStatus.RUNNING,
                        DownStatus.INSTALLING,
                        DownStatus.PREPARE -> TaskListViewProgressStateType.IN_PROGRESS

                        DownStatus.PAUSED -> TaskListViewProgressStateType.PAUSED
                        DownStatus.INSTALLED,
                        DownStatus.FINISHED -> TaskListViewProgressStateType.DOWNLOADED

                        else -> TaskListViewProgressStateType.NOT_STARTED
                    }
                } else {
                    taskListViewProgressStateType
                }
            }
        }
    }

    private fun addItemViews(
        data: TaskListAdData,
        block: (List<TaskListViewProgressStateType>) -> Unit
    ) {
        // The data-class copy is shallow, so it.taskListViewProgressStates is progressStates
        // itself and later edits show through it.
        data.copy(taskListViewProgressStates = progressStates).let {
            it.tasks.forEachIndexed { i, bean ->
                DownloadTypeTaskListItemView(context).also { view ->
                    view.setStateChangeListener(object : DownloadTypeTaskListItemView.OnStateChangeListener {
                        override fun onStateChanged(
                            childView: DownloadTypeTaskListItemView,
                            newState: TaskListViewProgressStateType
                        ) {
                            // FINISHED is terminal: further events from that row are dropped.
                            if (progressStates[i] != TaskListViewProgressStateType.FINISHED) {
                                progressStates[i] = newState
                                updateItemState(
                                    childView = childView,
                                    data = it,
                                    type = newState,
                                    block = block
                                )
                            }
                        }
                    })
                    // Rows are highlighted only when their states were reconciled with the
                    // download manager.
                    view.bind(
                        bean, i, progressStates[i],
                        highLight = !statesCached
                    )
                    itemViews += view

                    binding.adListRoot.addView(view)
                }
            }
        }
    }

    override fun onTaskIdUpdated(taskId: String) {
    }

    private fun updateItemState(
        childView: DownloadTypeTaskListItemView,
        data: TaskListAdData,
        type: TaskListViewProgressStateType,
        block: (List<TaskListViewProgressStateType>) -> Unit
    ) {
        // Rows were added in task order, so this index matches the listener's index i.
        val position = itemViews.indexOf(childView)
        // Since data shares progressStates, the list passed on already holds the new state at this
        // position as well.
        block(
            data.taskListViewProgressStates.mapIndexed { i, taskListViewProgressStateType ->
                if (position == i) {
                    type
                } else {
                    taskListViewProgressStateType
                }
            }
        )
    }

    override fun bindTaskList(
        listAdData: TaskListAdData,
        taskToUnlockEpisodePanel: TaskToUnlockEpisodePanel,
        block: (List<TaskListViewProgressStateType>) -> Unit
    ) {
        // Later calls are ignored once rows exist, so the first data set is the one shown.
        if (itemViews.isNotEmpty()) return
        initProgressStates(listAdData, taskToUnlockEpisodePanel)
        if (!statesCached) {
            // 如果没有缓存状态则强制更新下状态
            block(progressStates)
        }
        addItemViews(listAdData, block)
    }

    /**
     * Rows are matched by app name; every match receives the click, and a null bean does nothing.
     */
    fun updateAppInfo(bean: AppInfoBean?) {
        bean ?: return
        itemViews.forEach { view ->
            if (view.adListBean?.app?.appName == bean.appName) {
                view.onInstallClick(bean)
            }
        }
    }

    fun refreshItems() {
        itemViews.forEach { it.pauseDownload() }
    }

    fun syncItemStates() {
        // Pushes each stored state to the row at the same index; progressStates must be at least
        // as long as itemViews.
        itemViews.forEachIndexed { index, downloadTypeTaskListItemView ->
            downloadTypeTaskListItemView.updateProgressState(progressStates[index])
        }
    }
}
