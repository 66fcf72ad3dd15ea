/*
 * Queues startup init tasks and runs them in two waves. addTask drops tasks that fail the process
 * check and files the rest as normal or low priority. startInitTasks runs on the UI thread: it
 * dispatches each ready normal task and registers an idle handler on that thread's looper, which
 * hands out low-priority tasks while the queue is idle. dispatchTask routes each task by its
 * strategy to the disk IO executor, to a single background thread, or to an inline run on the
 * caller.
 */
package com.heytap.yoli.commoninterface.app.init

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.MessageQueue
import androidx.annotation.UiThread
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.struct.webservice.executor.AppExecutors
import java.util.LinkedList
import java.util.concurrent.Executor

/**
 * @Description:  启动任务调度
 */
class InitDispatcher private constructor() {


    private val taskList: LinkedList<InitTask> = LinkedList<InitTask>()

    private val threadExecutor = SingleThreadExecutor()

    private val ioExecutor = AppExecutors.diskIO()

    private val syncExecutor = DirectExecutor()

    private val lowPriorityTasks: LinkedList<InitTask> = LinkedList()

    /**
     * Tracks whether idleHandler is on the looper, so startInitTasks never adds it twice; the
     * handler clears the flag when it removes itself.
     */
    private var isIdleScheduled: Boolean = false


    // Runs at most one ready low-priority task per idle pass; stays registered while tasks remain
    private val idleHandler = MessageQueue.IdleHandler {
        val iterator = this@InitDispatcher.lowPriorityTasks.iterator()
        while (iterator.hasNext()) {
            val lowPriorityTask = iterator.next()
            if (lowPriorityTask.shouldRun()) {
                iterator.remove()
                this@InitDispatcher.dispatchTask(lowPriorityTask)
                // Breaking right after dispatch means the iterator is not used again, even if a
                // task run inline changes the list.
                break
            }
        }
        // Returning false makes the looper drop this handler, so the flag is reset to let a later
        // startInitTasks register it again.
        val keepIdle = !this@InitDispatcher.lowPriorityTasks.isEmpty()
        if (!keepIdle) {
            this@InitDispatcher.isIdleScheduled = false
        }
        keepIdle
    }

    private fun dispatchTask(task: InitTask) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(LOG_TAG, "init :${task.getTaskName()}")
        }
        // The IO check wins over the single-thread check, and a task that is neither runs
        // synchronously on the caller's thread.
        if (task.getStrategy().isIoTask()) {
            this.ioExecutor.execute(task)
        } else if (task.getStrategy().isSingleThreadTask()) {
            this.threadExecutor.execute(task)
        } else {
            this.syncExecutor.execute(task)
        }
    }

    fun addTask(task: InitTask) {
        // Only the process check is applied here, and a task it refuses is never stored, so it
        // never runs.
        if (LaunchChecker.checkProcess(
                task.getStrategy().getAllowedProcesses(),
                task.getStrategy().getIgnoreProcesses(),
                task.getTaskName()
            )
        ) {
            val descriptor = InitTaskWrapper(task)
            if (task.getStrategy().isLowPriority()) {
                this.lowPriorityTasks.add(descriptor)
            } else {
                this.taskList.add(descriptor)
            }
        }
    }

    /**
     * Tasks whose shouldRun is false stay in the list for a later call. The idle handler is
     * registered on the calling thread's looper whenever it is not already registered.
     */
    @UiThread
    fun startInitTasks() {
        var hasTask: Boolean
        val iterator = this.taskList.iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            hasTask = task.shouldRun()
            if (hasTask) {
                this.dispatchTask(task)
                iterator.remove()
            }
        }
        if (!isIdleScheduled) {
            isIdleScheduled = true
            Looper.myQueue().addIdleHandler(this.idleHandler)
        }
    }

    /**
     * Empties only the normal list; queued low-priority tasks are kept for the idle handler.
     */
    fun clearTasks() {
        this.taskList.clear()
    }

    fun removeTask(task: InitTask) {
        this.taskList.remove(task)
    }

    class SingleThreadExecutor : Executor {
        /**
         * The thread is created and started on the first execute, and tasks then run one at a time
         * in post order.
         */
        private val handlerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val handlerThread = HandlerThread("init_thread", 0).also { it.start() }
            Handler(handlerThread.looper)
        }
        val handler by handlerLazy

        override fun execute(command: Runnable) {
            this.handler.post(command)
        }
    }

    class DirectExecutor : Executor {
        /**
         * Runs on the calling thread, so startInitTasks blocks until such a task returns.
         */
        override fun execute(command: Runnable) {
            command.run()
        }
    }

    companion object {
        const val LOG_TAG = "launch_dispatch"
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InitDispatcher()
        }
        val instance by instanceLazy

    }
}
