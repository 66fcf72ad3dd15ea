/*
 * Builds the watch-ad panel detail by pairing each repository progress entity that is not yet
 * unlocked with the login status, and mapping the pair through
 * WatchAdPanelStateMapper.mapToUiState.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.repo.TaskToUnlockEpisodeRepository
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdToUnlockEpisodeDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

class GetWatchAdDetailUseCase(
    private val taskToUnlockEpisodeRepository: TaskToUnlockEpisodeRepository,
    private val loginFlow: Flow<Boolean>
) {
    operator fun invoke(): Flow<WatchAdToUnlockEpisodeDetail> {
        val detailFlow = taskToUnlockEpisodeRepository.unlockEpisodeTaskProgressEntityFlow
            .filter { !it.hasUnlocked }

        // Nothing is emitted until both flows have emitted once; after that, a change on either
        // side re-maps with the other side's latest value.
        return combine(detailFlow, loginFlow) { entity, loginStatus ->
            WatchAdPanelStateMapper.mapToUiState(entity, loginStatus)
        }
    }
}
