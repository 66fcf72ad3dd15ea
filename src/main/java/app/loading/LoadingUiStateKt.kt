/*
 * A state counts as busy while loading, refreshing or loading more.
 */
package app.loading

import com.heytap.taskForBenefits.core.ui.LoadingType

fun LoadingUiState.isBusy() = loadingType == LoadingType.LOADING ||
        isRefresh || isLoadMore
