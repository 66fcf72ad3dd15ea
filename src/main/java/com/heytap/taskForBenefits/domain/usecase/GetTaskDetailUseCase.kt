/*
 * Builds the task panel's UI state by combining the repository's episode-unlock progress flow with
 * the login flow. Progress entities that are already unlocked are filtered out before combining.
 * Each new locked progress value or login change re-maps the latest pair through toUiState.
 * findDownloadedApp picks the first install task whose view state is DOWNLOADED to fill the app to
 * open.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodeDetail
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.toDownloadButtonState
import com.heytap.video.pb.pojo.common.AppInfoBean
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.Flow

/**
 * 响应程序，请求任务详情
 */
class GetTaskDetailUseCase(
    taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository,
    loginFlow: Flow<Boolean>
) {
    private val taskRepository: TaskToUnlockEpisodeRepository = taskToUnlockEpisodeRepository

    private val loginFlow: Flow<Boolean> = loginFlow

    private fun findDownloadedApp(entity: UnlockEpisodeTaskProgressEntity): AppInfoBean? {
        // taskListViewProgressStates and tasks are read as parallel lists: the index found here is
        // used in tasks, so both must share length and order. Returns null when no task is
        // DOWNLOADED.
        val hasDownloadIndex = entity.installApkStates.taskListViewProgressStates.indexOfFirst {
            it == TaskListViewProgressStateType.DOWNLOADED
        }
        return if (hasDownloadIndex != -1) entity.installApkStates.tasks[hasDownloadIndex].app else null
    }

    private fun toUiState(
        taskProgressEntity: UnlockEpisodeTaskProgressEntity,
        isLogin: Boolean
    ): TaskToUnlockEpisodeDetail {
        return TaskToUnlockEpisodeDetail(
            activityId = taskProgressEntity.activityId,
            days = taskProgressEntity.days,
            validTime = taskProgressEntity.validTime,
            expiredTime = taskProgressEntity.expireTime,
            hasLocked = taskProgressEntity.hasUnlocked,
            taskRuleDes = taskProgressEntity.rule,
            downloadButtonState = taskProgressEntity.toDownloadButtonState(isLogin),
            openingApkName = findDownloadedApp(taskProgressEntity),
            taskListAdData = taskProgressEntity.installApkStates,
        )
    }

    /**
     * combine emits only after both flows have emitted once, then on each later emission of
     * either. Because unlocked entities are dropped, a login change after unlock re-pairs with the
     * last locked entity.
     */
    fun observeTaskDetail() = combine(
        taskRepository.unlockEpisodeTaskProgressEntityFlow.filter { !it.hasUnlocked },
        loginFlow
    ) { taskProgressEntity, isLogin ->
        toUiState(taskProgressEntity, isLogin)
    }

}
