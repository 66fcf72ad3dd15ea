/*
 * Maps a stored unlock-episode task progress entity and a lock flag into the watch-ad panel's UI
 * detail state. It copies the fields in order and derives only the bottom view state, from the
 * entity and the flag.
 */
package com.heytap.taskForBenefits.domain.usecase

import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdToUnlockEpisodeDetail
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.toBottomViewState

object WatchAdPanelStateMapper {
    /**
     * JvmStatic lets Java callers invoke this as a static method without the INSTANCE reference.
     */
    @JvmStatic
    fun mapToUiState(entity: UnlockEpisodeTaskProgressEntity, isLocked: Boolean): WatchAdToUnlockEpisodeDetail {
        return buildUiState(entity, isLocked)
    }

    private fun buildUiState(entity: UnlockEpisodeTaskProgressEntity, isLocked: Boolean): WatchAdToUnlockEpisodeDetail {
        return WatchAdToUnlockEpisodeDetail(
            entity.activityId,
            entity.days,
            entity.validTime,
            entity.expireTime,
            entity.hasUnlocked,
            entity.taskSize,
            entity.watchAdBean,
            entity.watchAdDataProgress,
            entity.toBottomViewState(isLocked)
        )
    }
}
