/*
 * Maps ad-watching progress, taken from either the panel detail or the stored entity, to a task
 * result or a bottom button state.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.yoli.commoninterface.campaign.bean.TaskResult

/**
 * Zero progress means NOT_START. For example, with taskSize 3, progress 2 gives IN_PROGRESS and
 * progress 3 or more gives SUCCESS.
 */
fun WatchAdToUnlockEpisodeDetail.toTaskResult():TaskResult =
    when {
        watchAdDataProgress==0 -> TaskResult.NOT_START
        watchAdDataProgress< taskSize -> TaskResult.IN_PROGRESS
        else -> TaskResult.SUCCESS
    }

/**
 * 将实体类转化为观看广告解锁的任务状态
 */
fun UnlockEpisodeTaskProgressEntity.toTaskResult(isLogin:Boolean):TaskResult {
    val result = when {
        taskSize < 1 -> TaskResult.NOT_START
        watchAdDataProgress<=0->TaskResult.NOT_START
        // SUCCESS here needs hasUnlocked, not full progress. With taskSize 3, progress 1 and
        // unlocked, the result is still SUCCESS.
        watchAdDataProgress > 0 && !hasUnlocked -> TaskResult.IN_PROGRESS
        else -> TaskResult.SUCCESS
    }
    return result
}

fun UnlockEpisodeTaskProgressEntity.toBottomViewState (isLogin:Boolean):BottomViewState {
    // Order matters: hasUnlocked is checked first, so a finished and unlocked task shows UNLOCKED.
    // Only after that does completion split on login.
    return when{
        this.hasUnlocked -> BottomViewState.UNLOCKED
        this.watchAdDataProgress>=this.taskSize -> {
            if (isLogin) {
                BottomViewState.TASK_COMPLETED
            } else{
                BottomViewState.TASK_COMPLETED_BUT_NOT_LOGIN
            }
        }
        // A taskSize of 0 never reaches this branch, because progress 0 already satisfies the
        // completion check.
        this.taskSize == 1 -> BottomViewState.SINGLE_AD
        else -> BottomViewState.CUSTOM_AD
    }
}
