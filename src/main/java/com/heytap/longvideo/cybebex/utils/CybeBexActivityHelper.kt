/*
 * Bridges the task-for-VIP screen and the shared task state held by CybeBexTaskUtils.
 * buildTaskInfo turns the stored task, or the latest ActivityInfoBean, into a TaskDialogEntity
 * tagged with page "vipTask", and returns null once a stored task has no activity id or has
 * expired. createRefreshListener returns a VipPresenter that keeps the stored task as it was at
 * creation and uses that snapshot to decide whether later task lists may set the current task.
 */
package com.heytap.longvideo.cybebex.utils

import android.util.Pair
import app.service.ServiceRouter
import app.task4.TaskDialogEntity
import app.task4.TaskStatEntity
import app.vip.task.VipPresenter
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.bean.CurrentTaskInfo
import com.heytap.mid_kit.common.bean.TaskListForVipEntity
import com.heytap.mid_kit.common.utils.CybeBexTaskUtils
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.utils.DateUtils2

/**
 * 任务兑换 Activity 辅助类
 */
object CybeBexActivityHelper {

    /**
     * 创建一个 TaskRefreshListener
     */
    fun createRefreshListener(activityInfoBean: ActivityInfoBean): VipPresenter {
        // Read once here; later changes in CybeBexTaskUtils are not seen by this listener.
        val currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
        return TaskRefreshListener(currentTaskInfo, activityInfoBean)
    }

    /**
     * 构建任务信息
     * 如果存在未完成的任务且传入了新任务，则沿用旧任务的基本信息
     *
     * @param activityInfoBean 最新的活动信息
     * @param forceNewTask 是否强制使用新任务信息（默认为 false）
     *                     设置为 true 时，使用传入的任务信息
     */
    fun buildTaskInfo(activityInfoBean: ActivityInfoBean, forceNewTask: Boolean = false): TaskDialogEntity? {
        val currentTaskInfo = CybeBexTaskUtils.getCurrentTaskInfo()
        if (currentTaskInfo != null) {
            val incompleteTaskInfo = currentTaskInfo.activityInfoBean
            // This check runs before forceNewTask is looked at, so a stored task with an empty
            // activityId or an expired start time yields null even when a new task is forced.
            if (incompleteTaskInfo.activityId.isEmpty() || DateUtils2.isExpired(System.currentTimeMillis(), currentTaskInfo.startTime)) {
                return null
            }
        }
        val pageInfoEntity = SourcePageInfoEntity()
        pageInfoEntity.setPageId("vipTask")
        // 构建统计信息
        val taskStatEntity = TaskStatEntity("", "", "", "", pageInfoEntity)
        // Example: stored task A1 still valid and forceNewTask false gives A1's id, period,
        // vipDays and rule, but the new bean's vipType; forceNewTask true uses only the new bean.
        return if (currentTaskInfo != null && !forceNewTask) {
            //仅在存在未完成任务且不强制使用新任务时，沿用旧任务信息
            val incompleteTaskInfo = currentTaskInfo.activityInfoBean
            TaskDialogEntity(
                    incompleteTaskInfo.activityId, incompleteTaskInfo.periodId,
                    incompleteTaskInfo.vipDays, activityInfoBean.vipType, "",
                    incompleteTaskInfo.rule, taskStatEntity
            )
        } else {
            //没有未完成的任务，或强制使用新任务，使用最新的任务信息
            TaskDialogEntity(
                    activityInfoBean.activityId, activityInfoBean.periodId,
                    activityInfoBean.vipDays, activityInfoBean.vipType, "",
                    activityInfoBean.rule, taskStatEntity
            )
        }
    }

    /**
     * 任务刷新监听器
     * 持有创建时的当前任务信息和 ActivityInfoBean
     */
    private class TaskRefreshListener(
            private val currentTaskInfo: CurrentTaskInfo?,
            private val activityInfoBean: ActivityInfoBean
    ) : VipPresenter {

        override fun showTaskList(taskListForVipEntity: TaskListForVipEntity) {
            // Only when no task existed at creation does the list set the current task, so an
            // existing task is not replaced.
            if (currentTaskInfo == null) {
                CybeBexTaskUtils.refreshCurrentTaskInfo("", taskListForVipEntity, activityInfoBean)
            }
        }

        override fun presentVipSuccess(vipType: String, b: Boolean) {
            ServiceRouter.getService(IFilmVipService::class.java).resetVipInfo()
            // VIP info is reset on every call; task data is cleared only when the flag is false.
            if (!b) {
                clearTaskData()
            }
        }

        override fun showRedeemResult(b: Boolean, vipType: String) {}
        override fun showPointsChange(pair: Pair<Int, Int>) {}
    }
}
