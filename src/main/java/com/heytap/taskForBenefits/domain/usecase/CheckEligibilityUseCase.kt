/*
 * Checks eligibility by refreshing the task center repository and returning its Boolean result
 * directly.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.repo.TaskCenterRepository

class CheckEligibilityUseCase(
    private val taskCenterRepository: TaskCenterRepository
) {
    suspend fun checkEligibility(): Boolean {
        return taskCenterRepository.refresh()
    }
}
