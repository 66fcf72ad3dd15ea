/*
 * Runs a panel that unlocks an episode through a task. When created, it reports the task item as
 * complete and tracks that request in a loading state, and it later lets the user claim the
 * benefit. Screen state combines local loading flags, an observed task-detail stream and a
 * VIP-status stream. Outcomes such as a finished claim or VIP turning on go out as one-off events
 * on a shared flow. Notifications use an id hashed from the activity, sId and vId strings, so show
 * and cancel address the same notification.
 */
package com.heytap.taskForBenefits.workflow.taskPanel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.loading.ActionEvent
import app.loading.LoadingUiState
import app.loading.NavigateEvent
import app.loading.UiEvent
import app.loading.isBusy
import app.service.ServiceRouter
import app.task.unlock.TaskDetailSession
import com.heytap.taskForBenefits.core.ui.LoadingType
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.TaskListViewProgressStateType
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.usecase.ClaimBenefitsUseCase
import com.heytap.taskForBenefits.domain.usecase.CompleteTaskItemUseCase
import com.heytap.taskForBenefits.domain.usecase.GetTaskDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.UpdateTaskDetailUseCase
import com.heytap.taskForBenefits.domain.usecase.VipStatusWatchingUseCase
import com.heytap.taskForBenefits.domain.utils.IdHasher
import com.heytap.taskForBenefits.domain.utils.TaskForBenefitNotificationManager
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodePanelDownloadButtonState
import com.heytap.taskForBenefits.workflow.taskPanel.uistate.TaskToUnlockEpisodePanelUiState
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes the use cases plus the identifiers that select the activity, episode and task item; the
 * identifiers stay fixed for the view model's lifetime.
 */
class TaskToUnlockEpisodePanelViewModel(
    private val claimBenefitsUseCase: ClaimBenefitsUseCase,
    getTaskDetailUseCase: GetTaskDetailUseCase,
    private val refreshTaskDetailUseCase: CompleteTaskItemUseCase,
    private val updateTaskDetailUseCase: UpdateTaskDetailUseCase,
    vipStatusWatchingUseCase: VipStatusWatchingUseCase,
    private val activityId: String,
    private val sId: String,
    private val vId: String,
    val taskCenterTaskItemEntity: TaskCenterTaskItemEntity,

    ) : ViewModel() {

    companion object {
        /**
         * Builds the view model from the session container; note that refreshTaskDetailUseCase is
         * given the container's taskProgressUseCase.
         */
        fun getFactory(
            container: TaskDetailSession,
            activityId: String,
            sId: String,
            vId: String,
            taskCenterTaskItemEntity: TaskCenterTaskItemEntity,
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                TaskToUnlockEpisodePanelViewModel(
                    claimBenefitsUseCase = container.claimBenefitsUseCase,
                    getTaskDetailUseCase = container.taskDetailUseCase,
                    updateTaskDetailUseCase = container.updateTaskDetailUseCase,
                    refreshTaskDetailUseCase = container.taskProgressUseCase,
                    vipStatusWatchingUseCase = container.vipStatusUseCase,
                    activityId = activityId,
                    sId = sId,
                    vId = vId,
                    taskCenterTaskItemEntity = taskCenterTaskItemEntity
                )
            }
        }

        /**
         * Used as the key of both the success ActionEvent and the failure NavigateEvent, so
         * collectors tell outcomes apart by event type.
         */
        const val CLAIM_BENEFIT_SUCCESS_KEY = "TaskToUnlockEpisodePanelViewModel.CLAIM_BENEFIT_SUCCESS_KEY"
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val uiEventChannel = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = uiEventChannel.asSharedFlow()

    private val mutableUiState = MutableStateFlow(LoadingUiState())
    /**
     * Starts as false and follows the VIP stream only while uiState is being collected.
     */
    private val vipStatus = vipStatusWatchingUseCase.observeVipStatus().stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), false
     )

    /**
     * Holds the VIP value from the previous combined emission so a false-to-true change can be
     * detected; because it starts false, a first value of true also fires the event.
     */
    private var wasVip = false

    /**
     * combine waits until all three sources have emitted once, so collectors see the empty default
     * state until then.
     */
    val uiState = combine(
        mutableUiState,
        getTaskDetailUseCase.observeTaskDetail(),
        vipStatus
    ) { loadingUiState, taskDetail, isVip  ->
        if (isVip && !wasVip) {
            // Fires only when the VIP flag turns true, not on every emission of the combined sources.
            uiEventChannel.emit(
                ActionEvent(CLAIM_BENEFIT_SUCCESS_KEY)
            )
        }
        // Stored after the check so the next emission compares against this one.
        wasVip = isVip
        TaskToUnlockEpisodePanelUiState(
            loadingUiState,
            taskDetail,
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), TaskToUnlockEpisodePanelUiState()
    )

    private fun refresh() {
        // Skips the request while the loading state reports busy, so a retry during a load does
        // nothing.
        if (mutableUiState.value.isBusy()) return
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(loadingType = LoadingType.LOADING)
            }
            // A false result maps to SERVER_ERROR; only the loading type changes, and task data
            // arrives through the observed task-detail stream.
            val completeSuccess = refreshTaskDetailUseCase.completeTaskItem(taskCenterTaskItemEntity)
            if (completeSuccess) {
                mutableUiState.update {
                    it.copy(loadingType = LoadingType.SUCCESS)
                }
            } else {
                mutableUiState.update {
                    it.copy(loadingType = LoadingType.SERVER_ERROR)
                }
            }
        }
    }

    init {
        // Starts loading as soon as the view model is created.
        refresh()
    }

    /**
     * Marks only a partial load via isPartlyLoad, leaving loadingType untouched; the flag is
     * cleared before either event is emitted, on success and on failure.
     */
    fun claimBenefits() {
        if (mutableUiState.value.isBusy()) return
        viewModelScope.launch {
            mutableUiState.update { it.copy(isPartlyLoad = true) }
            val result = claimBenefitsUseCase(
                activityId, sId, vId, taskCenterTaskItemEntity
            )
            if (result) {
                mutableUiState.update { it.copy(isPartlyLoad = false) }
                uiEventChannel.emit(
                    ActionEvent(CLAIM_BENEFIT_SUCCESS_KEY)
                )
            } else {
                mutableUiState.update { it.copy(isPartlyLoad = false) }
                uiEventChannel.emit(
                    NavigateEvent(CLAIM_BENEFIT_SUCCESS_KEY)
                )
            }
        }
    }

    /**
     * Overwrites the loading type from outside without the busy check used by refresh and
     * claimBenefits.
     */
    fun updateUiState(newUiState: LoadingType) {
        mutableUiState.update {
            it.copy(loadingType = newUiState)
        }
    }

    /**
     * 计算通知的ID
     */
    private fun computeNotificationId():Int{
        // Joined with no separator, so the id depends only on the combined string: for example,
        // "ab"+"c"+"d" and "a"+"bc"+"d" both hash "abcd".
        val notificationHash = activityId + sId + vId
        return IdHasher.hashToInt(notificationHash)
    }

    fun cancelNotification(){
        TaskForBenefitNotificationManager.cancelNotification(computeNotificationId())
    }

    fun showNotification() {
        // Runs in a new Main-thread scope rather than viewModelScope, so it is not cancelled when
        // the view model is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            val notificationId = computeNotificationId()
            TaskForBenefitNotificationManager.showNotification(notificationId,taskCenterTaskItemEntity)
        }
    }

    fun updateTaskProcess(taskListViewProgressStates: List<TaskListViewProgressStateType>) {
        viewModelScope.launch {
            updateTaskDetailUseCase.updateTaskStates(taskListViewProgressStates)
            // Reads the latest combined state after the update; when the task shows as completed
            // while the app is in picture-in-picture mode, the benefit is claimed without user
            // action.
            if (uiState.value.taskToUnlockEpisodeDetail.downloadButtonState == TaskToUnlockEpisodePanelDownloadButtonState.TASK_COMPLETED
                    && ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
                // Still subject to claimBenefits' busy check, so this call may do nothing.
                this@TaskToUnlockEpisodePanelViewModel.claimBenefits()
            }
        }
    }

    /**
     * Reruns the same completion request as init, under the same busy guard.
     */
    fun retry() {
        refresh()
    }
}
