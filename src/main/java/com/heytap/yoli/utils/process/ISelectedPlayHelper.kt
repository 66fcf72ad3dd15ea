/*
 * Contract for mapping a playback position to a period and counting replays.
 */
package com.heytap.yoli.utils.process

interface ISelectedPlayHelper {
    fun calculatePeriod(time: Long, duration: Long): Int

    fun needReplay(): Boolean

    fun onComplete()

    fun lastReplay(): Boolean
}
