/*
 * Completes one task item by passing its entity to the unlock-episode task repository's refresh
 * and returning that Boolean result unchanged.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository

class CompleteTaskItemUseCase(
    private val taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository,
) {
    suspend fun completeTaskItem(entity: TaskCenterTaskItemEntity): Boolean {
        return taskToUnlockEpisodeRepository.refresh(entity)
    }
}
