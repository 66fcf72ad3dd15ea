/*
 * Helpers that replace one field of the shared loading state, passing that field's current value
 * to the given function.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.uistate

import app.loading.LoadingUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun MutableStateFlow<WatchAdLoadingUiState>.updateAdLoadingType(function:(AdLoadingType)->AdLoadingType) {
    // update may rerun the lambda on a concurrent change, so the function should have no side
    // effects.
    update {
        it.copy(
            adLoadingType = function(it.adLoadingType)
        )
    }
}
fun MutableStateFlow<WatchAdLoadingUiState>.updateLoadingUiState(function:(LoadingUiState)->LoadingUiState) {
    update {
        it.copy(
            loadingUiState = function(it.loadingUiState)
        )
    }
}
