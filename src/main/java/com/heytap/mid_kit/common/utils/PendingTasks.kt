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
        // Only the tasks queued before this call are drained; tasks added while running wait for the next call.
        var remaining = pendingTasks.size
        var task: Runnable?
        while (remaining-- > 0) {
            task = pendingTasks.first
            if (runOnMainThread) {
                AppExecutors.runOnMainThread(task)
            } else {
                // A task that throws stops the loop and stays queued, so the next call runs it
                // again.
                task.run()
            }
            pendingTasks.removeFirst()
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
