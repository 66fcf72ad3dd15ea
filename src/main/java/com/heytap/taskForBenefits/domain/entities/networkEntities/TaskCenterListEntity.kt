/*
 * Task center list response holding gift task items and recommended videos, both defaulting to
 * empty lists.
 */
package com.heytap.taskForBenefits.domain.entities.networkEntities

import androidx.annotation.Keep
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity

@Keep
data class TaskCenterListEntity(
    val giftList: List<TaskCenterTaskItemEntity> = listOf(),
    val videoList: List<TaskListRecommendationEntity> = listOf()
)
