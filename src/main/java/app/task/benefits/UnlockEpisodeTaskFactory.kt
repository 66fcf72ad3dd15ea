/*
 * Builds new unlock-episode progress records from a task detail plus the caller's sid and vid,
 * copying activityId, validTime, rule and days. Both builders start a record as unexpired and
 * locked: taskExpireTime is -1, expireTime is empty and hasUnlocked is false.
 */
package app.task.benefits

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListAdData
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.sortAndTakeTasks
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskDetailEntity

// 定义任务实体的扩展函数
fun TaskDetailEntity.buildUnlockProgress(
    taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
    sid: String,
    vid: String
): UnlockEpisodeTaskProgressEntity {
    // Each ad gets one NOT_STARTED state, so the two lists have equal length and line up by index.
    // The pair is then passed to sortAndTakeTasks, with showAppNum converted by toInt().
    return UnlockEpisodeTaskProgressEntity(
        activityId = activityId,
        vid = vid,
        sid = sid,
        taskCenterTaskItemEntity = taskCenterTaskItemEntity,
        validTime = validTime,
        rule = rule,
        days = days,
        taskExpireTime = -1L,
        expireTime = "",
        hasUnlocked = false,
        installApkStates = TaskListAdData(
                tasks = ads,
                taskListViewProgressStates = ads.map { TaskListViewProgressStateType.NOT_STARTED }
            ).sortAndTakeTasks(this.showAppNum.toInt()),
    )
}


fun TaskDetailEntity.buildSimpleUnlockProgress(
    taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
    sid: String,
    vid: String
): UnlockEpisodeTaskProgressEntity {
    // Unlike buildUnlockProgress, this builds no ad list. Only taskSize is carried over, and
    // installApkStates is left to the constructor's default.
    return UnlockEpisodeTaskProgressEntity(
        activityId = activityId,
        vid = vid,
        sid = sid,
        taskCenterTaskItemEntity = taskCenterTaskItemEntity,
        validTime = validTime,
        rule = rule,
        days = days,
        taskExpireTime = -1L,
        expireTime = "",
        hasUnlocked = false,
        taskSize =this.taskSize
    )
}
