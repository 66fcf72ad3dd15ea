/*
 * Collects the view model's state types as nested sealed classes of one holder class. Progress and
 * cover-loading states implement UiState, while control and effect states implement
 * ViewModelMarkerA and ViewModelMarkerB instead. A `when` over any one of these sealed classes can
 * therefore be exhaustive without an else branch.
 */
package com.heytap.yoli.viewmodel

import com.heytap.yoli.data.entity.SelectedFilmAdvocacyEntity

/**
 * Holds no state of its own; it only namespaces the nested types.
 */
class ViewModelStates {

    /**
     * 过程状态
     */
    sealed class ProcessState: UiState {

        //进度条：播放过程中对外发送过程进度
        data class ProcessStatus(val position: Int, val lastReplay: Boolean, val isPlayBill: Boolean) : ProcessState()
    }


    /**
     * 控制状态。
     * ControlState（播放、停止、清除状态等等）非UI相关，属于播放核心状态。不用UiState是因为它不是UI状态。
     */
    sealed class ControlState : ViewModelMarkerA {
        object ControlPlay : ControlState() //播放
        object ControlPause : ControlState() //停止
        object ControlStop : ControlState() //释放
    }


    /**
     * 状态机：简单来说就是根据当前状态的几点不同逻辑，到达不同的转移状态。
     * 流动性状态。EffectState（重播等等...）是停留性状态，不用UiState是因为它非UI状态。
     */
    sealed class EffectState: ViewModelMarkerB {
        data class PlayEndEffect(val isPlayBill: Boolean) : EffectState()
        //用户手动回放
        data class ReplayEffect(val isPlayBill: Boolean) : EffectState()
    }


    /**
     * 视频封面加载状态
     */
    sealed class LoadVideoState : UiState {
        /**
         * Variants that carry no data are objects, so each is a single shared instance and
         * matching on it needs no fields.
         */
        object LoadVideoLoading : LoadVideoState()
        data class LoadVideoSuccess(val video: SelectedFilmAdvocacyEntity) : LoadVideoState()
        object LoadVideoFailed : LoadVideoState()
    }


}
