package com.heytap.yoli.uniformlogin

import androidx.annotation.MainThread
import com.heytap.struct.webservice.executor.AppExecutors
import app.common3.BuildFlags
import app.log4.YoliLog
import java.util.LinkedList

/**
 * Queue of work deferred until login finishes, touched from the main thread only, as both methods
 * are annotated.
 */
class LoginPendingTasks {

    companion object LoginPendingTasksCompanion {
        const val TAG = "LoginPendingTasks"
    }

    private val pendingTasks = LinkedList<Runnable>()

    @MainThread
    @JvmOverloads
    fun runPendingTasks(onMainThread: Boolean = false) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Execute pending tasks, tasks is ${pendingTasks}")
        }
        // Each task is removed just before it runs or is posted, so a later call never repeats
        // tasks already handled.
        while (pendingTasks.isNotEmpty()) {
            val task = pendingTasks.poll()
            // With onMainThread set, tasks are only posted, so they may still be running after
            // this method returns.
            if (onMainThread) {
                AppExecutors.runOnMainThread(task)
            } else {
                task.run()
            }
        }
    }

    @MainThread
    fun addPendingTask(task: Runnable) {
        pendingTasks.add(task)
    }
}
