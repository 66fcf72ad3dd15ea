/*
 * Flags about pre-play kept with a player, plus the load time from pre-play to actual start. The
 * three derived properties read the two start flags, and exactly one of them is true at a time.
 */
package com.heytap.browser.player.common

import java.io.Serializable

/**
 * Serializable, so instances can be put into a Bundle or Intent.
 */
open class MultiPlayerTrackerParams : Serializable {
    /**
     * 是否是因为预播放而启动的
     */
    var isStartForPrePlay = false

    /**
     * 是否是预播放后临时启动的
     */
    var isStartForResumedPlay = false

    /**
     * 是否是预播放后暂停的
     */
    var pausingForPrePlay = false
        private set

    /**
     * 记录预播放到开始播放所需要的时间
     */
    var loadingTimeForPrePlay: Long = 0

    override fun toString(): String {
        return "MultiPlayerTrackerParams(isStartForPrePlay=$isStartForPrePlay, isStartForResumedPlay=$isStartForResumedPlay, pausingForPrePlay=$pausingForPrePlay, loadingTimeForPrePlay=$loadingTimeForPrePlay)"
    }

    /**
     * The only way to change pausingForPrePlay from outside the class, since its setter is
     * private.
     */
    fun setPausingForPrePlayState(pausingForPrePlay: Boolean, playId: String) {
        this.pausingForPrePlay = pausingForPrePlay
    }

    /**
     * Truth table: prePlay true and resumed true gives isPlayBeforePre; true and false gives
     * isPrePlay; prePlay false gives isPlayNormal, whatever the resumed flag.
     */
    val isPlayBeforePre: Boolean
        get() = isStartForPrePlay && isStartForResumedPlay
    val isPrePlay: Boolean
        get() = isStartForPrePlay && !isStartForResumedPlay
    val isPlayNormal: Boolean
        get() = !isStartForPrePlay
}
