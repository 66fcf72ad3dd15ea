/*
 * Exposes the task center repository's entity flow as is, so each collector gets whatever that
 * flow emits.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.repo.TaskCenterRepository
import kotlinx.coroutines.flow.Flow
import taskcenter.TaskCenterEntity

class ObserveTaskCenterUseCase(
    private val taskCenterRepository: TaskCenterRepository
) {
    fun observeTasks(): Flow<TaskCenterEntity> {
        return taskCenterRepository.taskCenterEntityFlow
    }
}
