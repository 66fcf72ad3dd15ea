/*
 * Extends ContentItemView with playback. An item exposes its player container, playable data and
 * an optional strategy, and accepts play, pre-play, pause, stop, resume and replay commands.
 */
package com.heytap.player.playerview

import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import player.api.Playable
import player.api.PlayerContainer

/*
 * 带播放能力的内容 UI 元素
 */
interface VideoItemPlayer<T : DrareVanContentEntity> : ContentItemView<T> {
    /**
     * 列表播放器获取
     */
    val playerView: PlayerContainer

    val videoInfo: Playable

    var playerStrategy: PlayerStrategy?

    fun wantsToPlay(): Boolean

    fun play()

    fun prePlay()

    /**
     * Callers that omit fromList pass false.
     */
    fun pause(fromList: Boolean = false)

    fun stop()

    fun resume()

    fun replay()
}
