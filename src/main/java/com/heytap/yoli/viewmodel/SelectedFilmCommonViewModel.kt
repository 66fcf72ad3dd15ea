/*
 * Coordinates selected-film playback for a view: it loads a film entity into videoState, turns
 * player progress into playState updates and completion effects, and relays UI events. Until
 * videoState holds LoadVideoSuccess, the playbill helper does period calculation and completion;
 * after that the video helper does. onPlayProgress is the driver: each tick recomputes the
 * position, publishes a new ProcessStatus only when it changes, and near the end calls
 * handleComplete, which sends a replay or play-end effect. Events go out through a shared flow to
 * every current collector, effects through a channel so each one reaches a single collector.
 */
package com.heytap.yoli.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.advocacy.SelectedFilmSource
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.data.repo.AdvocacyDownloadRepo
import com.heytap.yoli.data.repo.AdvocacyLocalRepo
import com.heytap.yoli.utils.process.ISelectedPlayHelper
import com.heytap.yoli.utils.process.SelectedPlayPlaybillHelper
import com.heytap.yoli.utils.process.SelectedPlayVideoHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.heytap.yoli.viewmodel.ViewModelMarkerA as ViewModelEvent
import com.heytap.yoli.viewmodel.ViewModelMarkerB as ViewModelEffect

class SelectedFilmCommonViewModel(
    private val videoUseCase: SelectedFilmSource,
    pageMode: String
): ViewModel(){

    companion object {
        private const val TAG = "SelectedFilmAdvocacyViewModel"
        private const val COMPLETE_THRESHOLD_MS = 300

        /**
         * Builds the view model with a fresh SelectedFilmSource over a local and a download repo;
         * showMode becomes pageMode.
         */
        fun getFactory(showMode: String): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    SelectedFilmCommonViewModel(
                        SelectedFilmSource(AdvocacyLocalRepo(), AdvocacyDownloadRepo()),
                        showMode
                    )
                }
            }
        }
    }

    val isHomeAndVideo = (pageMode == "homeAndVideo")
    /**
     * homeAndVideo counts as card mode too, so isHomeAndVideo implies isCardMode.
     */
    val isCardMode = (pageMode == "card" || pageMode == "homeAndVideo")

    /**
     * No replay buffer: an event emitted while nobody collects is lost, and emit suspends until
     * the current collectors take it.
     */
    private val _events = MutableSharedFlow<ViewModelEvent>()
    val events = _events.asSharedFlow()

    /**
     * Rendezvous channel: each send waits in its own coroutine until a collector receives it, so
     * effects are held rather than dropped while no one collects.
     */
    private val _effects = Channel<ViewModelEffect>()
    val effects = _effects.receiveAsFlow()

    /**
     * Starting as LoadVideoFailed makes isReadyLoadVideo true, so the playbill helper is active
     * from the first tick.
     */
    private val _videoState = MutableStateFlow<ViewModelStates.LoadVideoState>(ViewModelStates.LoadVideoState.LoadVideoFailed)
    val videoState: MutableStateFlow<ViewModelStates.LoadVideoState>
        get() = _videoState

    private val _playState = MutableStateFlow<ViewModelStates.ProcessState.ProcessStatus>(ViewModelStates.ProcessState.ProcessStatus(-1, false, false))
    val playState: MutableStateFlow<ViewModelStates.ProcessState.ProcessStatus>
        get() = _playState

    /**
     * Each helper is created on first use, without synchronization.
     */
    private val videoPlayerHelper: ISelectedPlayHelper by lazy(LazyThreadSafetyMode.NONE) { SelectedPlayVideoHelper() }
    private val playbillPlayerHelper: ISelectedPlayHelper by lazy(LazyThreadSafetyMode.NONE) { SelectedPlayPlaybillHelper() }

    /**
     * Chosen anew on every read, so a videoState change can switch helpers between two calls in
     * the same method, e.g. between onComplete and needReplay in handleComplete.
     */
    private val getPlayerHelper: ISelectedPlayHelper
        get() = if (isReadyLoadVideo) playbillPlayerHelper else videoPlayerHelper

    /**
     * The effect is built right away on the caller's thread, so it captures isReadyLoadVideo at
     * call time; only the send is deferred.
     */
    private fun setEffect(function: () -> ViewModelEffect) {
        val effect = function()
        viewModelScope.launch {
            _effects.send(effect)
        }
    }

    fun handleComplete() {
        getPlayerHelper.onComplete()
        // needReplay is asked after onComplete, so it sees whatever onComplete changed in the
        // helper.
        if (getPlayerHelper.needReplay()) {
            setEffect { ViewModelStates.EffectState.ReplayEffect(isReadyLoadVideo) }
        } else {
            setEffect { ViewModelStates.EffectState.PlayEndEffect(isReadyLoadVideo) }
        }
    }

    // The playbill helper drives playback until a video entity has been loaded
    private val isReadyLoadVideo: Boolean
        get() = videoState.value !is ViewModelStates.LoadVideoState.LoadVideoSuccess


    // Set once completion has been handled for the current playback, cleared when playback leaves the end window
    private var isCompleteHandled = false

    /**
     * progress and total are compared against a millisecond threshold; a total of zero or less
     * never triggers completion.
     */
    fun onPlayProgress(progress: Long, total: Long) {
        val position = getPlayerHelper.calculatePeriod(progress, total)
        // Publishing only on a position change means a change in lastReplay or isPlayBill alone,
        // at the same position, is not published.
        if (position != playState.value.position) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "position = $position, loadingUiState-> bill = ${videoState.value !is ViewModelStates.LoadVideoState.LoadVideoSuccess} , oldPosition = ${playState.value.position}, playOver = ${getPlayerHelper.lastReplay()}"
                )
            }
            _playState.value = ViewModelStates.ProcessState.ProcessStatus(
                position = position,
                lastReplay = getPlayerHelper.lastReplay(),
                isPlayBill = isReadyLoadVideo
            )
        }
        // Completion fires whenever the remaining time is within 300 ms, e.g. progress 9750 of
        // total 10000. It is handled once per playback, even across several progress ticks near the end.
        if (total > 0 && total - progress <= COMPLETE_THRESHOLD_MS) {
            if (!isCompleteHandled) {
                isCompleteHandled = true
                handleComplete()
            }
        } else {
            // Any tick outside the end window, e.g. after a seek back or a restart, re-arms
            // completion for the next pass.
            isCompleteHandled = false
        }
    }

    /**
     * A null entity sets LoadVideoLoading rather than a failure, which keeps the playbill helper
     * active; only a found entity switches to the video helper.
     */
    fun loadVideo(){
        viewModelScope.launch {
            val videoEntity = videoUseCase.getSelectedFilm()
            if(videoEntity != null){
                _videoState.value = ViewModelStates.LoadVideoState.LoadVideoSuccess(videoEntity)
            }else{
                _videoState.value = ViewModelStates.LoadVideoState.LoadVideoLoading
            }
        }
    }

    /**
     * Emission runs in viewModelScope, so callers need not suspend while it waits for collectors.
     */
    fun sendEvent(event: ViewModelEvent){
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
