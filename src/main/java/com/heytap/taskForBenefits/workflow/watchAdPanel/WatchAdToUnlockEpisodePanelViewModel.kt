/*
 * Drives a panel where watching ads unlocks an episode. On creation it reports the task item, then
 * requests an ad, and it claims the benefit once enough ads are watched. All changing progress
 * lives in one MutableStateFlow, which is merged with the watch-ad detail flow and the VIP flag
 * into uiState. One-off outcomes go out through a SharedFlow of UiEvent, keyed by the companion
 * constants. The isBusy check keeps refresh and claimBenefits from starting while the page is
 * busy, and the view calls updateTaskProgress after each ad.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel

import com.heytap.taskForBenefits.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.loading.ActionEvent
import app.loading.MessageEvent
import app.loading.NavigateEvent
import app.loading.UiEvent
import app.loading.isBusy
import app.task.unlock.WatchAdTaskSession

import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.usecase.ClaimBenefitsUseCase
import com.heytap.taskForBenefits.domain.usecase.CompleteTaskItemUseCase
import com.heytap.taskForBenefits.domain.usecase.GetAdUseCase
import com.heytap.taskForBenefits.domain.usecase.GetWatchAdDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.UpdateWatchAdTaskProgressUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.AdLoadingType
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdLoadingUiState
import com.heytap.taskForBenefits.workflow.watchAdPanel.uistate.WatchAdToUnlockEpisodePanelUiState
import com.heytap.taskForBenefits.workflow.watchAdPanel.utils.WatchAdUnlockEpisodeSDKHelper
import com.heytap.yoli.component.utils.ResourceUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WatchAdToUnlockEpisodePanelViewModel(
    private val claimBenefitsUseCase: ClaimBenefitsUseCase,
    watchAdDetailUseCase: GetWatchAdDetailUseCase,
    private val getAdUseCase: GetAdUseCase,
    private val refreshTaskDetailUseCase: CompleteTaskItemUseCase,
    private val updateWatchAdTaskProgressUseCase: UpdateWatchAdTaskProgressUseCase,
    private val vipStatusWatchingUseCase: VipStatusWatchingUseCase,
    private val activityId: String,
    private val sId: String,
    private val vId: String,
    val taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
    val helper: WatchAdUnlockEpisodeSDKHelper,
) : ViewModel() {
    /**
     * Has no replay or buffer, so an event emitted while nothing collects events is dropped, and
     * emit suspends until current collectors take it.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>()
    val events = eventFlow.asSharedFlow()
    /**
     * Holds the page loading state, the partial-claim flag and the ad loading state, and every
     * method changes it through update so coroutines do not overwrite each other's fields.
     */
    private val mutablePanelState = MutableStateFlow(WatchAdLoadingUiState())
    /**
     * Collects the VIP stream only while something subscribes, and reads false until the first
     * value arrives.
     */
    private val isVip: StateFlow<Boolean> = vipStatusWatchingUseCase.observeVipStatus().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = false,
    )

    /**
     * Holds the previous VIP value across recomputations; for inputs false, true, true, false,
     * true the claim event is sent on the second and fifth values only.
     */
    private var wasVip = false

    /**
     * Recomputed whenever the panel state, detail or VIP flag changes, but only while collected,
     * so the VIP claim event is sent only while the view observes uiState.
     */
    val uiState: StateFlow<WatchAdToUnlockEpisodePanelUiState> =
        combine(
            mutablePanelState,
            watchAdDetailUseCase.invoke(),
            isVip,
        ) { loadingUiState, detailState, isVip ->
            // 会员时发送领取成功事件
            if (isVip && !wasVip) {
                // Fires only when the VIP flag turns true, not on every recomputation.
                eventFlow.emit(ActionEvent(CLAIM_BENEFIT_SUCCESS_KEY))
            }
            wasVip = isVip
            WatchAdToUnlockEpisodePanelUiState(
                loadingUiState,
                detailState,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = WatchAdToUnlockEpisodePanelUiState(),
        )

    /**
     * Starts the first load as soon as the factory creates the ViewModel.
     */
    init {
        refresh()
    }

    /**
     * Checks the network before returning, then starts the ad work in a new coroutine and returns,
     * so refresh and updateTaskProgress do not wait for the ad result.
     */
    private suspend fun loadAdData() {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            mutablePanelState.update {
                it.copy(adLoadingType = AdLoadingType.NETWORK_ERROR)
            }
            return
        }

        viewModelScope.launch {
            mutablePanelState.update {
                it.copy(adLoadingType = AdLoadingType.Loading)
            }
            val loadAdResult =
                getAdUseCase.unlockEpisodeWithAd(
                    taskCenterTaskItemEntity,
                    helper,
                    activityId,
                    sId,
                    vId,
                )
            if (loadAdResult.isRequestAdSuccess) {
                mutablePanelState.update {
                    it.copy(adLoadingType = AdLoadingType.SUCCESS)
                }
            } else {
                mutablePanelState.update {
                    it.copy(adLoadingType = AdLoadingType.SERVER_ERROR)
                }
            }

            // The three result flags are checked independently, so a result can set SERVER_ERROR
            // and still send the jump message or the claim event.
            if (loadAdResult.isJumpAd) {
                eventFlow.emit(MessageEvent(ResourceUtils.getString(R.string.millisecond_delay)))
            }

            // A claim made during the ad flow clears isPartlyLoad before sending the
            // direct-success event, as claimBenefits does.
            if (loadAdResult.isClaimBenefitsSuccess) {
                mutablePanelState.update {
                    it.copy(
                        loadingUiState = it.loadingUiState.copy(
                            isPartlyLoad = false,
                        ),
                    )
                }
                eventFlow.emit(ActionEvent(DIRECT_CLAIM_BENEFIT_SUCCESS_KEY))
            }
        }
    }

    /**
     * Skips while busy, sets NETWORK_ERROR when offline, otherwise shows LOADING and reports the
     * task item through completeTaskItem.
     */
    private fun refresh() {
        // 如果已经在刷新 直接返回
        if (mutablePanelState.value.loadingUiState.isBusy()) {
            return
        }
        viewModelScope.launch {
            // 判断网络状态
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                mutablePanelState.update {
                    it.copy(
                        loadingUiState = it.loadingUiState.copy(
                            loadingType = LoadingType.NETWORK_ERROR,
                        ),
                    )
                }
                return@launch
            }
            // 显示 loading
            mutablePanelState.update {
                it.copy(
                    loadingUiState = it.loadingUiState.copy(
                        loadingType = LoadingType.LOADING,
                    ),
                )
            }
            val reportSuccess =
                refreshTaskDetailUseCase.completeTaskItem(taskCenterTaskItemEntity)
            // The ad is requested only after the report succeeds; on failure the ad state is left
            // unchanged and retry restarts the whole sequence.
            if (reportSuccess) {
                mutablePanelState.update {
                    it.copy(
                        loadingUiState = it.loadingUiState.copy(
                            loadingType = LoadingType.SUCCESS,
                            isPartlyLoad = false,
                        ),
                    )
                }
                loadAdData()
            } else {
                mutablePanelState.update {
                    it.copy(
                        loadingUiState = it.loadingUiState.copy(
                            loadingType = LoadingType.SERVER_ERROR,
                        ),
                    )
                }
            }
        }
    }

    /**
     * 领取权益
     */
    fun claimBenefits(directShowToast: Boolean) {
        // The busy check runs before the click throttle, so a click during loading returns without
        // reaching ClickThrottle.
        if (mutablePanelState.value.loadingUiState.isBusy()) {
            return
        }
        if (ClickThrottle.isRapidClick()) return
        viewModelScope.launch {
            mutablePanelState.update {
                it.copy(loadingUiState = it.loadingUiState.copy(isPartlyLoad = true))
            }
            val claimResult =
                claimBenefitsUseCase(
                    activityId,
                    sId,
                    vId,
                    taskCenterTaskItemEntity,
                )
            // isPartlyLoad stays true for the whole claim call and is cleared on both outcomes, so
            // a failed claim does not leave the panel partly loading.
            if (claimResult) {
                mutablePanelState.update {
                    it.copy(loadingUiState = it.loadingUiState.copy(isPartlyLoad = false))
                }
                // true sends DIRECT_CLAIM_BENEFIT_SUCCESS_KEY; false, as passed by
                // updateTaskProgress, sends CLAIM_BENEFIT_SUCCESS_KEY.
                if (directShowToast) {
                    eventFlow.emit(ActionEvent(DIRECT_CLAIM_BENEFIT_SUCCESS_KEY))
                } else {
                    eventFlow.emit(ActionEvent(CLAIM_BENEFIT_SUCCESS_KEY))
                }
            } else {
                mutablePanelState.update {
                    it.copy(loadingUiState = it.loadingUiState.copy(isPartlyLoad = false))
                }
                // Failure reuses CLAIM_BENEFIT_SUCCESS_KEY inside a NavigateEvent, so collectors
                // tell success from failure by the event type, not the key.
                eventFlow.emit(NavigateEvent(CLAIM_BENEFIT_SUCCESS_KEY))
            }
        }
    }


    /**
     * Lets the view set the ad state from outside the load flow, leaving the page loading state
     * untouched.
     */
    fun setAdLoadingType(newUiState: AdLoadingType) {
        mutablePanelState.update {
            it.copy(adLoadingType = newUiState)
        }
    }

    fun setLoadingType(newUiState: LoadingType) {
        mutablePanelState.update {
            it.copy(loadingUiState = it.loadingUiState.copy(loadingType = newUiState))
        }
    }

    /**
     * 判断是否广告观看已完成
     */
    fun isTaskCompleted(): Boolean {
        // Reads the latest uiState value, which follows the detail flow only while uiState is
        // collected; progress 3 of taskSize 3 gives true, 2 of 3 gives false.
        return uiState.value.watchAdToUnlockEpisodeDetail.watchAdDataProgress >= uiState.value.watchAdToUnlockEpisodeDetail.taskSize
    }

    /**
     * 更新任务进度
     */
    fun updateTaskProgress() {
        viewModelScope.launch {
            // Waits 250 ms before advancing progress; if the advance fails, no ad load or claim
            // follows.
            delay(250)
            val updateProgressResult = updateWatchAdTaskProgressUseCase.advanceWatchAdProgress()
            if (updateProgressResult) {
                // claimBenefits(false) still returns early if the panel is busy or the click is
                // throttled.
                if (isTaskCompleted()) {
                    claimBenefits(false)
                } else {
                    loadAdData()
                }
            }
        }
    }

    /**
     * 重试
     */
    fun retry() {
        // Goes through refresh, so a retry while loading is busy does nothing.
        refresh()
    }

    companion object {
        /**
         * Keys for a claim through the panel flow and for a direct claim; the failure
         * NavigateEvent reuses the first one.
         */
        const val CLAIM_BENEFIT_SUCCESS_KEY = "WatchAdToUnlockEpisodePanelViewModel.CLAIM_BENEFIT_SUCCESS_KEY"
        const val DIRECT_CLAIM_BENEFIT_SUCCESS_KEY = "WatchAdToUnlockEpisodePanelViewModel.DIRECT_CLAIM_BENEFIT_SUCCESS_KEY"
        fun getFactory(
            container: WatchAdTaskSession,
            activityId: String,
            sId: String,
            vId: String,
            taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
            helper: WatchAdUnlockEpisodeSDKHelper,
        ): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    // Passes the session container's use cases in constructor order;
                    // container.episodeUnlockUseCase becomes the refreshTaskDetailUseCase that
                    // refresh calls.
                    WatchAdToUnlockEpisodePanelViewModel(
                        container.claimBenefitsUseCase,
                        container.watchAdDetailUseCase,
                        container.adUseCase,
                        container.episodeUnlockUseCase,
                        container.updateWatchAdTaskProgressUseCase,
                        container.vipStatusWatchingUseCase,
                        activityId,
                        sId,
                        vId,
                        taskCenterTaskItemEntity,
                        helper,
                    )
                }
            }
    }
}
