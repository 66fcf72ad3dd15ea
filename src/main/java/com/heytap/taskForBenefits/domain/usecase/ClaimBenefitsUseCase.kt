/*
 * Claims a task-for-episode reward and, if the repository reports success, adds the current
 * unlock-progress task to the task center's gift items. The result is true only when both the
 * claim and the lookup of that progress succeed.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.repo.TaskCenterRepository
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import kotlinx.coroutines.flow.firstOrNull

class ClaimBenefitsUseCase(
    private val taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository,
    private val taskCenterRepository: TaskCenterRepository
) {


    suspend operator fun invoke(
        activityId: String, sid: String, vid: String,
        taskCenterTaskItemEntity: TaskCenterTaskItemEntity
    ): Boolean {
        // All values must be strings, so episode goes through toString.
        val requestProperties = mapOf<String, String>(
            "activityId" to activityId,
            "vid" to vid,
            "sid" to sid,
            "sourceAlbumId" to taskCenterTaskItemEntity.sourceAlbumId,
            "sourceVideoId" to taskCenterTaskItemEntity.sourceVideoId,
            "episode" to taskCenterTaskItemEntity.episode.toString(),
            "bizType" to "taskForEpisode",
            "eid" to taskCenterTaskItemEntity.eid,
            "f" to "json",
            "vipToken" to ""
        )
        val result = taskToUnlockEpisodeRepository.claimTaskReward(requestProperties)
        if (!result) return false
        // firstOrNull suspends until the flow emits once or completes. The gift added comes from
        // that emission, not from the taskCenterTaskItemEntity argument.
        taskToUnlockEpisodeRepository.unlockEpisodeTaskProgressEntityFlow.firstOrNull()?.let {
            taskCenterRepository.addGiftItem(it.taskCenterTaskItemEntity)
            return true
        }
        // This is reached when the flow ends empty or yields null, even though the claim already
        // succeeded.
        return false
    }
}
