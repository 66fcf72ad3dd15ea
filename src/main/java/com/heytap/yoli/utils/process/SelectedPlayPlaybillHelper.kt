/*
 * Splits a duration into a fixed number of equal periods and counts completed plays against a
 * replay limit.
 */
package com.heytap.yoli.utils.process

import kotlin.math.min

class SelectedPlayPlaybillHelper(
    private val replay: Int = 2,
    private val period: Int = 3
) : ISelectedPlayHelper {

    private var hasPlay = 0
    private var periodIndex = 0

    override fun calculatePeriod(time: Long, duration: Long): Int {
        return calculatePeriodByTimes(time, duration)
    }

    /**
     * Scans from the last period downward. For example, duration 9000 with period 3 gives
     * periodSize 3000, so time 4000 yields 1 and time 9500 yields 3, while a time of 0 or below
     * matches no index and falls through to 0.
     */
    private fun calculatePeriodByTimes(time: Long, duration: Long): Int {
        if (period <= 0) {
            throw IllegalArgumentException("period cannot less than 1")
        }
        val periodSize = duration / period
        for (index in period downTo 0) {
            if (time > index * periodSize) {
                periodIndex = min(index, period)
                return periodIndex
            }
        }
        return 0
    }

    override fun needReplay(): Boolean = hasPlay < replay

    override fun lastReplay(): Boolean = hasPlay >= (replay - 1)

    override fun onComplete() {
        hasPlay++
    }
}
