/*
 * Holds the stored progress of one unlock task: its ids, its task-center item, its rule and time
 * strings, its install-app tasks with their states, and its ad-watch progress.
 */
package com.heytap.taskForBenefits.domain.entities.localStorageEntities

import androidx.annotation.Keep

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.ixtavio.feed.api.ad.UniqueAd

/**
 * taskExpireTime defaults to -1, unlike the time fields stored as strings, which default to empty.
 */
@Keep
data class UnlockEpisodeTaskProgressEntity(
    val activityId: String = "",
    val vid: String = "",
    val sid: String = "",
    val taskCenterTaskItemEntity: TaskCenterTaskItemEntity = TaskCenterTaskItemEntity(),
    val validTime: String = "",
    val rule:String = "",
    val days: String = "",
    val taskExpireTime: Long = -1,
    val expireTime: String = "",
    val hasUnlocked: Boolean = false,
    val installApkStates: TaskListAdData = TaskListAdData(),
    val taskSize: Int = 0,
    val watchAdBean: UniqueAd? = null,
    val watchAdDataProgress: Int = 0
)
