/*
 * Runs a repeating cycle at a fixed interval for a set of listeners. startPolling() posts
 * mPollRunnable, which hands handleTaskRunnable to PollingHelper.execute; that calls onStart on
 * each listener and schedules the next run after time milliseconds. isStart gates every step, so a
 * run already under way after stopPolling() takes the stop path instead. notifyTick() pushes a
 * tick to listeners and restarts the interval countdown.
 */
package com.heytap.config.polling

import java.util.concurrent.atomic.AtomicBoolean

class PollTaskExecutor(private var time: Long) {
    private val isStart = AtomicBoolean(false)
    private val listeners = ArrayList<PollTaskListener>()

    /**
     * Chooses the start or stop path through PollingHelper.execute. The chosen runnable checks
     * isStart again, because the flag can change in between.
     */
    private val mPollRunnable = Runnable {
        if (isStart.get()) {
            PollingHelper.execute(handleTaskRunnable)
        } else {
            PollingHelper.execute(stopTaskRunnable)
        }
    }

    private val handleTaskRunnable = Runnable {
        if (isStart.get()) {
            notifyStart()
        } else {
            notifyStop()
        }
    }

    private val stopTaskRunnable = Runnable {
        if (!isStart.get()) {
            notifyStop()
        }
    }

    private fun notifyStop() {
        // Listeners are called on a copy taken under the lock, so they can add or remove listeners
        // during the callback without breaking the loop.
        val tempListeners = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (task in tempListeners) {
            task.onStop()
        }
        tempListeners.clear()
    }

    private fun notifyStart() {
        val tempListeners = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (task in tempListeners) {
            task.onStart()
        }
        tempListeners.clear()
        // Scheduling here makes the cycle repeat itself: each onStart round queues the next one
        // after time ms, until isStart is false.
        PollingHelper.postDelayed(mPollRunnable, time)
    }

    /*
     * 通知tick
     */
    fun notifyTick(isStart: Boolean, duration: Int) {
        // Ticks are ignored while stopped.
        if (!this.isStart.get()) {
            return
        }
        // Dropping the pending run and reposting it below restarts the full interval from this
        // tick. For example, a tick 40 s into a 60 s interval moves the next onStart to 100 s.
        PollingHelper.removeCallbacks(mPollRunnable)

        val tempListeners = synchronized(listeners) {
            ArrayList(listeners)
        }
        for (listener in tempListeners) {
            listener.onTick(isStart, duration)
        }
        tempListeners.clear()
        PollingHelper.postDelayed(mPollRunnable, time)
    }

    fun addListener(task: PollTaskListener) {
        synchronized(listeners) {
            // A listener that is already present (by equals) is not added again.
            if (!listeners.contains(task)) {
                listeners.add(task)
            }
        }
    }

    /**
     * 移除所有的监听器
     */
    fun reset() {
        stopPolling()
        // Clears under the listeners lock, like add and remove.
        synchronized(listeners) {
            listeners.clear()
        }
    }

    fun startPolling() {
        synchronized(isStart) {
            // The check and set happen under the isStart monitor, so two concurrent starts cannot
            // both post the first run.
            if (isStart.get()) return
            isStart.set(true)
            PollingHelper.removeCallbacks(mPollRunnable)
            // The first run is posted at once, not after time.
            PollingHelper.post(mPollRunnable)
        }
    }

    fun stopPolling() {
        // Only clears the flag and removes the pending run; listeners get onStop only if a run
        // already dispatched sees the flag false.
        if (isStart.get()) {
            isStart.set(false)
            PollingHelper.removeCallbacks(mPollRunnable)
        }
    }

    fun removeListener(task: PollTaskListener) {
        synchronized(listeners) {
            if (listeners.contains(task)) {
                listeners.remove(task)
            }
        }
    }

    fun getListenerCount(): Int {
        return listeners.size
    }

    interface PollTaskListener {
        fun onStart()

        fun onStop()

        fun onTick(isStart: Boolean, duration: Int)
    }

    companion object {
        const val TAG = "PollTaskExecutor"
    }
}
