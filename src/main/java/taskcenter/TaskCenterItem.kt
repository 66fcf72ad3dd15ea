/*
 * Defines the closed set of row kinds in a task center list; a when over TaskCenterItem can be
 * exhaustive without an else branch.
 */
package taskcenter

import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity

sealed class TaskCenterItem {
    /**
     * This is the only kind with no list; it carries a message and a resource id for the empty
     * case instead.
     */
    data class MissUnlockedEpisodeItem(
        val noDataMessage: String,
        val rawResourceId: Int
    ) : TaskCenterItem()

    data class RecommendItem(val recommendContent: List<TaskListRecommendationEntity>) : TaskCenterItem()

    data class UnlockedEpisodeItem(val unlockedMessageItems: List<TaskCenterTaskItemEntity>) : TaskCenterItem()

    data class UnlockingEpisodeItem(val unlockingMessageItems: List<TaskCenterTaskItemEntity>) : TaskCenterItem()
}
