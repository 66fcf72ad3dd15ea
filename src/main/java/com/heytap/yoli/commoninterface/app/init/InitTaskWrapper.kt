/*
 * Runs another InitTask behind a guard that catches every Throwable: debug builds rethrow it
 * wrapped in an Error, while other builds log the task name, process name, exception class and
 * message, then carry on.
 */
package com.heytap.yoli.commoninterface.app.init

import app.common3.BuildFlags
import logging.AppLog

class InitTaskWrapper(task: InitTask) : InitTask(task.getTaskName(), task.getStrategy()) {

    var task: InitTask = task

    companion object {
        const val TAG = "InitTaskWrapper"
    }

    override fun run() {
        try {
            task.run()
        } catch (e: Throwable) {
            if ((BuildFlags.isDebug)) {
                throw Error(e)
            }
            AppLog.error(TAG, "Task run cause exception. task: %s, process: %s, exception: %s, message: %s", task.getTaskName(), ProcessInfoSupplier.getProcessName2(), e.javaClass.name, e.message)
        }
    }

    override fun shouldRun(): Boolean {
        return task.shouldRun()
    }
}
