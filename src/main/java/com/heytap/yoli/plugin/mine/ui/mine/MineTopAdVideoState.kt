package com.heytap.yoli.plugin.mine.ui.mine

/**
 * IDLE means no top ad; the other values follow its playback.
 */
enum class MineTopAdVideoState {
    //无顶部广告
    IDLE,
    /**
     * 播放中
     */
    PLAYING,
    /**
     * 暂停
     */
    PAUSE,
    /**
     * 停止
     */
    STOP,
    /**
     * 播放结束
     */
    END
}
