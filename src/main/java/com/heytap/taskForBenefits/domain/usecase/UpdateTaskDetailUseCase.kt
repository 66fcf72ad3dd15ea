/*
 * Replaces the task-list progress states of the stored unlock-episode entity and writes the entity
 * back through the repository. updateTaskStates reads one entity, buildUpdatedEntity copies it
 * with the new states, and the result of updateTask is returned. A new expiry time is set only
 * when hasProgressed() is false for the old states.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.hasProgressed
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class UpdateTaskDetailUseCase(
    private val taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository
) {
    /**
     * Runs on the IO dispatcher and returns false when the flow ends without an element; otherwise
     * it returns whatever updateTask returns.
     */
    suspend fun updateTaskStates(newStates: List<TaskListViewProgressStateType>): Boolean =
        withContext(Dispatchers.IO) {
            taskToUnlockEpisodeRepository.unlockEpisodeTaskProgressEntityFlow.firstOrNull()?.let { entity ->
                taskToUnlockEpisodeRepository.updateTask(buildUpdatedEntity(entity, newStates))
            } ?: false
        }

    private fun buildUpdatedEntity(
        entity: UnlockEpisodeTaskProgressEntity,
        newStates: List<TaskListViewProgressStateType>
    ): UnlockEpisodeTaskProgressEntity =
        if (hasPendingTasks(entity)) {
            // 更新任务状态并设置新的过期时间
            entity.copy(
                installApkStates = entity.installApkStates.copy(taskListViewProgressStates = newStates),
                taskExpireTime = calculateExpiryTime(entity.days)
            )
        } else {
            // 只更新任务状态,保留原有的过期时间
            entity.copy(
                installApkStates = entity.installApkStates.copy(taskListViewProgressStates = newStates)
            )
        }

    /**
     * This checks the entity's old states, before newStates replace them, so the new states never
     * decide whether the expiry is reset.
     */
    private fun hasPendingTasks(entity: UnlockEpisodeTaskProgressEntity): Boolean =
        !entity.installApkStates.taskListViewProgressStates.hasProgressed()

    /**
     * An empty string gives -1, and null or non-numeric text falls back to one day. For example,
     * "3" gives now + 3 × 86,400,000 = now + 259,200,000 ms, computed in Long.
     */
    private fun calculateExpiryTime(days: String?): Long {
        if (days == "") return -1
        val currentTime = System.currentTimeMillis()
        val expiryDays = days?.toLongOrNull() ?: 1L
        return currentTime + (expiryDays * 24 * 60 * 60 * 1000)
    }
}
