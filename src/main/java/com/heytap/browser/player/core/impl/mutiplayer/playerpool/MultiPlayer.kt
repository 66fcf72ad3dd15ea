package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import player.preload.PreloadItem2

/**
 * 多播放器统一接口，在原有的 MediaPlayer2 接口基础上，列出单个播放器所需要的一些其他功能接口
 */
interface MultiPlayer : MediaPlayer2 {

    /**
     * Identifier of this player instance, reported again through setOnPlayerIdChanged when it
     * changes.
     */
    override val playerId: String

    /**
     * 对应当前的Url地址
     */
    val currentUrl: String

    /**
     * 播放状态
     */
    val playState: Int

    fun setOnPlayerIdChanged(onPlayerIdChanged: (playerId: String) -> Unit)

    /**
     * 重置当前播放器
     */
    fun reset()

    fun prepareNext()

    fun setOnRelease(onRelease: () -> Unit)

    /**
     * 播放前的配置，设置当前需要播放的视频资源
     */
    fun onPrePlay(businessId: String, playable: Playable, offset: Long, container: PlayerContainer? = null)

    fun prepareForPlay()

    /** Gives up audio focus and pauses, when another player of the pool takes the focus. */
    fun resumePlayback()

    fun onFocusChanged(hasFocus: Boolean) {}

    override fun release()

    /**
     * The first function returns a preload item to its pool, with a flag for reuse. The second
     * looks one up by video id and url.
     */
    fun setFactories(finishFactory: (PreloadItem2?, Boolean) -> Unit, findFactory: (String?, String?) -> PreloadItem2?)

}
