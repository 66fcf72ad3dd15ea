/*
 * Moves the watch-ad counter on the stored unlock-episode entity forward by one and saves it
 * through the repository. It returns the result of updateTask, or false when no entity is read.
 * The first step from zero or below also sets a new expiry time; later steps are capped at
 * taskSize and keep the existing expiry.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class UpdateWatchAdTaskProgressUseCase(
    private val taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository
) {
    suspend fun advanceWatchAdProgress(): Boolean = withContext(Dispatchers.IO) {
        // firstOrNull takes only the first emitted entity and stops collecting, so the update is
        // based on that single value.
        val entity = taskToUnlockEpisodeRepository.unlockEpisodeTaskProgressEntityFlow.firstOrNull()

        entity?.let { currentEntity ->
            taskToUnlockEpisodeRepository.updateTask(buildUpdatedEntity(currentEntity))
        } ?: false
    }

    private fun buildUpdatedEntity(
        entity: UnlockEpisodeTaskProgressEntity
    ): UnlockEpisodeTaskProgressEntity {
        // Example: with taskSize 5, progress 0 becomes 1 with a new expiry, and progress 5 stays
        // at 5 with the expiry unchanged. Only the second branch applies the cap.
        return if (hasNoWatchProgress(entity)) {
            // 完全没有看过广告，进度+1，设置过期时间
            entity.copy(
                watchAdDataProgress = entity.watchAdDataProgress + 1,
                taskExpireTime = calculateExpiryTime(entity.days)
            )
        } else {
            // 已经开始看广告，进度+1（不超过任务总数），不需要设置过期时间
            entity.copy(
                watchAdDataProgress = (entity.watchAdDataProgress + 1).coerceAtMost(entity.taskSize)
            )
        }
    }

    private fun hasNoWatchProgress(entity: UnlockEpisodeTaskProgressEntity): Boolean =
        entity.watchAdDataProgress <= 0

    /**
     * An empty string gives -1, and null or unparsable text counts as one day. Otherwise the
     * parsed days × 86,400,000 ms are added to the current time.
     */
    private fun calculateExpiryTime(days: String?): Long {
        if (days == "") return -1
        val currentTime = System.currentTimeMillis()
        val expiryDays = days?.toLongOrNull() ?: 1L
        return currentTime + (expiryDays * 24 * 60 * 60 * 1000)
    }
}
