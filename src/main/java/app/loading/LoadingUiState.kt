/*
 * Holds the loading state of a screen: the loading type, refresh, load-more and partial-load
 * flags, and any error.
 */
package app.loading

import com.heytap.taskForBenefits.core.ui.LoadingType

data class LoadingUiState(
    val loadingType: LoadingType = LoadingType.NONE,
    val isRefresh: Boolean = false,
    val isLoadMore: Boolean = false,
    val isPartlyLoad: Boolean = false,
    val throwable: Throwable? = null,
)
