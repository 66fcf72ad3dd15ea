package com.heytap.mid_kit.common.utils

import androidx.annotation.MainThread
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import java.util.LinkedList

/**
 * The list of tasks to be executed later.
 */
class PendingTasks {
    /**
     * Tasks run in insertion order; each is removed only after it has run or been posted.
     */
    private val pendingTasks = LinkedList<Runnable>()

    @MainThread
    @JvmOverloads
    fun executePendingTasks(runOnMainThread: Boolean = false) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Execute pending tasks, tasks is $pendingTasks")
        }
        // The iterator's own remove is used so the list can be drained while walking it.
        val iterator = pendingTasks.iterator()
        var task: Runnable?
        while (iterator.hasNext()) {
            task = iterator.next()
            if (runOnMainThread) {
                AppExecutors.runOnMainThread(task)
            } else {
                // A task that throws stops the loop and stays queued, so the next call runs it
                // again.
                task.run()
            }
            iterator.remove()
        }
    }

    @MainThread
    fun addPendingTask(task: Runnable) {
        pendingTasks.add(task)
    }

    companion object {
        const val TAG = "PendingTasks"
    }
}
