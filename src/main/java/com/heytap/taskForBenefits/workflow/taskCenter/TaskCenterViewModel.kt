/*
 * Builds the task center screen state by combining a loading state, the observed task data and the
 * VIP flag into one StateFlow, and sends one-off UI events through a shared flow. Construction
 * starts a refresh. The refresh sets NETWORK_ERROR when offline, and otherwise moves from LOADING
 * to SUCCESS or NO_DATA, depending on eligibility.
 */
package com.heytap.taskForBenefits.workflow.taskCenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.heytap.campaign.CampaignEntrance
import com.heytap.common.utils.NetworkObserver
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.domain.usecase.CheckEligibilityUseCase
import com.heytap.taskForBenefits.domain.usecase.ObserveTaskCenterUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import app.loading.ActionEvent
import app.loading.LoadingUiState
import app.loading.NavigateEvent
import app.loading.UiEvent
import app.loading.isBusy
import app.task.unlock.UseCases
import taskcenter.TaskCenterUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TaskCenterViewModel(
    getTaskCenterData: ObserveTaskCenterUseCase,
    private val vipStatusWatchingUseCase: VipStatusWatchingUseCase,
    private val refreshTaskCenterData: CheckEligibilityUseCase

) : ViewModel() {
    companion object {
        const val VIP_STATUS_CHANGED_EVENT = "VIP_STATUS_CHANGED"
        val factory = viewModelFactory {
            initializer {
                // Reuses the use cases held by the campaign container, and on first use builds
                // them from its shared container and stores them, so later view models share one
                // set.
                val dependencies = CampaignEntrance.instance.campaignContainer.useCases
                    ?: UseCases(CampaignEntrance.instance.campaignContainer.getSharedContainer()).also {
                        CampaignEntrance.instance.campaignContainer.useCases = it
                    }
                TaskCenterViewModel(
                    dependencies.taskCenterUseCase,
                    dependencies.vipStatusUseCase,
                    dependencies.taskDetailUseCase
                )
            }
        }
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()
    private val mutableUiState = MutableStateFlow(LoadingUiState())
    /**
     * Starts false and follows the VIP status only while the combined uiState is collected.
     */
    private val isVip = vipStatusWatchingUseCase.observeVipStatus()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )

    val uiState = combine(
        mutableUiState,
        getTaskCenterData.observeTasks(),
        isVip
    ) { loadingUiState, taskCenterEntity, isVip ->
        if (isVip) {
            mutableEvents.emit(ActionEvent(VIP_STATUS_CHANGED_EVENT))
        }
        TaskCenterUiState(loadingUiState, taskCenterEntity)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        TaskCenterUiState()
    )

    init {
        refresh()
    }

    fun refresh() {
        // Returns early while the current loading state is busy, so overlapping calls start no
        // second load.
        if (mutableUiState.value.isBusy()) return
        viewModelScope.launch {
            // When offline, eligibility is never checked.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                mutableUiState.value = LoadingUiState(LoadingType.NETWORK_ERROR)
                return@launch
            }
            mutableUiState.value = LoadingUiState(LoadingType.LOADING)
            when (refreshTaskCenterData.checkEligibility()) {
                true -> mutableUiState.value = LoadingUiState(LoadingType.SUCCESS)
                false -> {
                    // The navigate event goes out before the state becomes NO_DATA.
                    mutableEvents.emit(NavigateEvent(""))
                    mutableUiState.value = LoadingUiState(LoadingType.NO_DATA)
                }
            }
        }
    }
}
