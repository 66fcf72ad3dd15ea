/*
 * Maps a position to a fixed-length period and counts completed plays against a replay limit.
 */
package com.heytap.yoli.utils.process

class SelectedPlayVideoHelper(
    private val replay: Int = 2,
    private val periodDuring: Long = 8000
) : ISelectedPlayHelper {

    private var hasPlay = 0

    override fun calculatePeriod(time: Long, duration: Long): Int {
        return calculatePeriodByDuring(time)
    }

    private fun calculatePeriodByDuring(time: Long): Int {
        // This is integer division by the period length, so with the default of 8000, time 17000
        // gives period 2.
        return (time / periodDuring).toInt()
    }

    override fun needReplay(): Boolean = hasPlay < replay

    override fun lastReplay(): Boolean = hasPlay >= (replay - 1)

    override fun onComplete() {
        hasPlay++
    }
}
