/*
 * Requests an ad for unlocking an episode and keeps asking for the next ad while requests fail.
 * The repository's progress flow decides when no ads remain. At that point it claims benefits
 * through ClaimBenefitsUseCase instead of showing an ad. The returned GetAdResult tells the caller
 * which path was taken.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import com.heytap.taskForBenefits.workflow.watchAdPanel.utils.WatchAdUnlockEpisodeSDKHelper
import kotlinx.coroutines.flow.first

class GetAdUseCase(
    taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository,
    private val claimBenefitsUseCase: ClaimBenefitsUseCase,
    private val updateWatchAdTaskProgressUseCase: UpdateWatchAdTaskProgressUseCase
) {
    private val taskRepository: TaskToUnlockEpisodeRepository = taskToUnlockEpisodeRepository

    /**
     * 广告是否是最后一个，根据模型里面的任务完成进度来判断
     */
    private suspend fun isLastAd(): Boolean {
        val taskProgressEntity = taskRepository.unlockEpisodeTaskProgressEntityFlow.first()
        // A missing progress entity counts as last, so retrying stops. For example, progress 3
        // with taskSize 3 is last, and progress 2 with taskSize 3 is not.
        return taskProgressEntity == null || taskProgressEntity.watchAdDataProgress >= taskProgressEntity.taskSize
    }

    suspend fun unlockEpisodeWithAd(
        taskItem: TaskCenterTaskItemEntity,
        watchAdUnlockEpisodeSDKHelper: WatchAdUnlockEpisodeSDKHelper,
        activityId: String,
        days: String,
        code: String
    ): GetAdResult {
        var watchAdResult = taskRepository.getWatchAdData(taskItem, watchAdUnlockEpisodeSDKHelper)
        var isLastAd = false
        // The loop ends in one of two ways: it returns on a successful ad request, or it breaks
        // once progress says no ads remain. Each failed request advances progress before the next
        // fetch.
        while (true) {
            if (watchAdResult.first && watchAdResult.second) {
                // isJumpAd is false only when the very first request succeeded; after any failed
                // attempt it is true.
                return GetAdResult(
                    isRequestAdSuccess = true,
                    isJumpAd = isLastAd,
                    isClaimBenefitsSuccess = false
                )
            }
            // This local flag shadows the isLastAd() function and only records that at least one
            // request failed.
            isLastAd = true

            //说明一直看完了最后一条广告，
            if (isLastAd()) {
                break
            }

            // 推进看广告进度，再看下一条广告
            updateWatchAdTaskProgressUseCase.advanceWatchAdProgress()
            watchAdResult = taskRepository.getWatchAdData(taskItem, watchAdUnlockEpisodeSDKHelper)
        }

        // 最后一条广告已看完，领取权益
        val claimDataSuccess =
            claimBenefitsUseCase(activityId, days, code, taskItem)
        // Reached only when no request succeeded before progress ran out, so isJumpAd is always
        // true here.
        return GetAdResult(
            isRequestAdSuccess = false,
            isJumpAd = isLastAd,
            isClaimBenefitsSuccess = claimDataSuccess
        )
    }

}
