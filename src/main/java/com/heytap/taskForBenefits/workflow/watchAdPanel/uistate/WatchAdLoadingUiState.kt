/*
 * Pairs the general loading state with the ad load stage, which starts at NONE.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

import app.loading.LoadingUiState

data class WatchAdLoadingUiState(
    val loadingUiState: LoadingUiState=LoadingUiState(),
    val adLoadingType:AdLoadingType = AdLoadingType.NONE
)
