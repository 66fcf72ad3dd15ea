/*
 * Holds the three task center lists: completed unlock-episode tasks, recommendations and pending
 * unlock-episode tasks. Each defaults to empty, so TaskCenterEntity() is usable before data
 * arrives.
 */
package taskcenter

import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity

data class TaskCenterEntity(
    val completedUnlockEpisodeTaskEntities: List<TaskCenterTaskItemEntity> = emptyList(),
    val taskCenterRecommendationEntities: List<TaskListRecommendationEntity> = emptyList(),
    val unlockEpisodeTaskEntities: List<TaskCenterTaskItemEntity> = emptyList()
)
