/*
 * Runs every queued post-set-up task once, stamping WaitCaErrorStatTask ones with the set-up
 * finish time, then empties the queue.
 */
package com.heytap.common.ad.data.impl.cavideo

import com.heytap.common.ad.utils.WaitCaErrorStatTask

internal fun runTasksAfterCaInitDone(initDoneTime: Long) {
    CaVideoDataProvider.tasksRunAfterCaInitDone.forEach {
        if (it is WaitCaErrorStatTask) {
            it.initDoneTime = initDoneTime
        }
        it.run()
    }
    CaVideoDataProvider.tasksRunAfterCaInitDone.clear()
}
