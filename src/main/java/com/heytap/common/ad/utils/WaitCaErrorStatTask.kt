/*
 * A Runnable that, when run, sends one PlayEventStat report for a call made before the ca SDK was
 * initialised, with both the configured and the measured wait time.
 */
package com.heytap.common.ad.utils

import com.heytap.yoli.component.stat.PlayEventStat

class WaitCaErrorStatTask(
    val callFrom: String,
    val errorCode: Int,
    val isInMainThread: Boolean,
    val startWaitTime: Long,
    val waitTime: Long
) :
    Runnable {

    /**
     * Must be set before run; if left at 0, actuallyNeedWaitTime comes out as minus startWaitTime.
     */
    var initDoneTime = 0L

    override fun run() {
        PlayEventStat().also {
            it.put("devBizType", "ca_sdk_not_init_yet")
            it.put("callFrom", callFrom)
            it.put("errorCode", errorCode.toString())
            it.put("isInMainThread", isInMainThread.toString())
            it.put("waitTime", waitTime.toString())
            it.put("actuallyNeedWaitTime", (initDoneTime - startWaitTime).toString())
            it.sendReport()
        }
    }
}
