/*
 * Groups poll listeners by interval, keeping one PollTaskExecutor per distinct millisecond value,
 * and sends start, stop, tick and reset calls on to those executors. One shared instance comes
 * from the companion and is created lazily under a lock. Adding a task never starts polling;
 * startAllPolling() or startPolling(interval) must follow.
 */
package com.heytap.config.polling

import app.log4.YoliLog

class PollTaskManager private constructor() {
    /**
     * Keyed by interval in milliseconds; the executor for an interval is created with the first
     * task added for it.
     */
    private val executors = HashMap<Long, PollTaskExecutor>()

    fun addTask(time: Long, task: PollTaskExecutor.PollTaskListener) {
        var executor = executors[time]
        if (executor == null) {
            executor = PollTaskExecutor(time)
            executors[time] = executor
        }
        executor.addListener(task)
    }

    fun addDefaultIntervalTask(task: PollTaskExecutor.PollTaskListener) {
        // One minute: 1 * 60 * 1000 = 60000 ms.
        addTask((1 * 60 * 1000).toLong(), task)
    }

    /*
     * 通知tick
     */
    fun notifyTasks(isStart: Boolean, duration: Int) {
        for ((_, value) in executors) {
            value.notifyTick(isStart, duration)
        }
    }

    /**
     * 移除所有轮询任务
     */
    fun removeAllTasks() {
        for ((_, value) in executors) {
            // Each executor is stopped and emptied but stays in the map, so a later addTask for
            // the same interval reuses it.
            value.reset()
        }
    }

    /**
     * The listener is removed from every executor. Any executor left with no listeners is dropped
     * from the map, including ones already emptied by removeAllTasks().
     */
    fun removeTask(task: PollTaskExecutor.PollTaskListener) {
        val iterator = executors.entries.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next().value
            value.removeListener(task)
            if (value.getListenerCount() <= 0) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the map.
                iterator.remove()
            }
        }
    }

    fun startAllPolling() {
        YoliLog.debug(TAG, "startPolling, task = $executors")
        for ((_, value) in executors) {
            value.startPolling()
        }
    }

    fun startPolling(interval: Long) {
        YoliLog.debug(TAG, "startPolling, time = $interval")
        val executor = executors[interval]
        // Does nothing when no executor exists for this exact interval.
        executor?.startPolling()
    }

    fun stopAllPolling() {
        YoliLog.debug(TAG, "stopPolling, task size = " + executors.size)
        for ((_, value) in executors) {
            value.stopPolling()
        }
    }

    fun stopPolling(interval: Long) {
        YoliLog.debug(TAG, "stopPolling, time = $interval")
        val executor = executors[interval]
        executor?.stopPolling()
    }

    companion object {
        /** The shared instance, for callers that write getInstanceLazy(). */
        @JvmStatic
        fun getInstanceLazy(): PollTaskManager = instance

        /** The shared instance, for Kotlin callers that write getInstance(). */
        @JvmName("getInstanceOf")
        fun getInstance(): PollTaskManager = instance

        private const val TAG = "PollTaskManager"
        /**
         * SYNCHRONIZED lazy builds exactly one manager even when first accessed from several
         * threads at once, and both getters return it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PollTaskManager() }
    }
}
