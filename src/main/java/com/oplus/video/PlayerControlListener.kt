/*
 * Playback event callbacks extending the controller view's listener. onPlayPaused and
 * onPlayStateChanged have empty default bodies, so implementers may skip them.
 */
package com.oplus.video

import com.oplus.video.view.SysPlayerControllerView

/**
 * 播放控制回调
 */
interface PlayerControlListener : SysPlayerControllerView.PlayerControlListener {

    /** 播放就绪 */
    fun onPlayReady()

    /** 播放开始 */
    fun onPlayStart()

    /** 播放暂停 */
    fun onPlayPaused() {

    }

    /** 播放完成 */
    fun onPlayCompleted()

    /** 播放错误 */
    fun onPlayError(code: Int, errorMessage: String?, errorException: Any?)

    /** 用户点击返回键 */
    fun onBackPressed()

    /** 切换下一条 */
    fun onNextVideo()

    fun onPlayStateChanged(state: Int) {

    }

}
