/*
 * Combines the loading state and the unlock detail into one panel state, each starting from its
 * own defaults.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

data class WatchAdToUnlockEpisodePanelUiState(
    val watchAdLoadingUiState: WatchAdLoadingUiState = WatchAdLoadingUiState(),
    val watchAdToUnlockEpisodeDetail: WatchAdToUnlockEpisodeDetail = WatchAdToUnlockEpisodeDetail()
)
