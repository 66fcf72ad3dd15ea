/*
 * The playback contract the ad code drives: play, pause, stop, millisecond seeking, muting and
 * position queries.
 */
package com.heytap.common.ad.api

/**
 * 定义player需要满足的条件
 */
interface AdPlayController {

    fun canPlay(): Boolean

    fun play()

    fun pause()

    fun stop()

    fun seekTo(milliseconds: Int)

    val currentPosition: Long

    fun mute(mute: Boolean)

    fun hasVideoContent(): Boolean
}
